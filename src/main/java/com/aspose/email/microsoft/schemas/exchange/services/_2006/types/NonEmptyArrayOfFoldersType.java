package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfFolders")
public class NonEmptyArrayOfFoldersType
{
	@XmlElement(name = "FolderOrCalendarFolderOrContactsFolder")
	protected String folderOrCalendarFolderOrContactsFolder;

	public String getFolderOrCalendarFolderOrContactsFolder()
	{
		return folderOrCalendarFolderOrContactsFolder;
	}

	public void setFolderOrCalendarFolderOrContactsFolder(String value)
	{
		this.folderOrCalendarFolderOrContactsFolder = value;
	}
}
