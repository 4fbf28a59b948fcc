/*
 * Folder collection whose entries are serialized under different element names by runtime type. It
 * offers size and index access as shortcuts into the lazily created list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFolders")
public class ArrayOfFoldersType
{
	/**
	 * JAXB picks the element name from each entry's class, for example a CalendarFolderType is
	 * written as CalendarFolder, and maps each name back to its class when reading.
	 */
	@XmlElements({
		@XmlElement(name = "Folder", type = FolderType.class),
		@XmlElement(name = "CalendarFolder", type = CalendarFolderType.class),
		@XmlElement(name = "ContactsFolder", type = ContactsFolderType.class)
	})
	protected List<BaseFolderType> folderOrCalendarFolderOrContactsFolder;

	public List<BaseFolderType> getFolderOrCalendarFolderOrContactsFolder()
	{
		if (folderOrCalendarFolderOrContactsFolder == null)
			folderOrCalendarFolderOrContactsFolder = new ArrayList<BaseFolderType>();
		return this.folderOrCalendarFolderOrContactsFolder;
	}

	public int size()
	{
		return getFolderOrCalendarFolderOrContactsFolder().size();
	}

	/**
	 * Goes through the lazy getter, so it never fails on a missing list, but an index outside 0 to
	 * size()-1 throws as List.get does.
	 */
	public BaseFolderType get(int index)
	{
		return getFolderOrCalendarFolderOrContactsFolder().get(index);
	}
}
