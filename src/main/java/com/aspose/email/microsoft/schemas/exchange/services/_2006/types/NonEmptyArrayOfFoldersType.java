package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfFolders")
public class NonEmptyArrayOfFoldersType
{
	@XmlElement(name = "FolderOrCalendarFolderOrContactsFolder")
	protected List<FolderType> folderOrCalendarFolderOrContactsFolder;

	public List<FolderType> getFolderOrCalendarFolderOrContactsFolder()
	{
		if (folderOrCalendarFolderOrContactsFolder == null)
			folderOrCalendarFolderOrContactsFolder = new ArrayList<FolderType>();
		return this.folderOrCalendarFolderOrContactsFolder;
	}

	public void setFolderOrCalendarFolderOrContactsFolder(List<FolderType> value)
	{
		this.folderOrCalendarFolderOrContactsFolder = value;
	}
}
