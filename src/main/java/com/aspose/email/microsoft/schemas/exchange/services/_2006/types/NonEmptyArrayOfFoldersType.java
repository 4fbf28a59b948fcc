/*
 * Holds the folder entries of a NonEmptyArrayOfFolders as a lax any-element list of plain objects.
 * The getter creates the list on first use and returns it live, and the setter replaces it with
 * the caller's list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfFolders")
public class NonEmptyArrayOfFoldersType
{
	/**
	 * With lax on, JAXB reads elements it has bound classes for into those objects and keeps any
	 * others as DOM elements, so the list can hold both kinds.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> folderOrCalendarFolderOrContactsFolder;

	public List<Object> getFolderOrCalendarFolderOrContactsFolder()
	{
		if (folderOrCalendarFolderOrContactsFolder == null)
			folderOrCalendarFolderOrContactsFolder = new ArrayList<Object>();
		return this.folderOrCalendarFolderOrContactsFolder;
	}

	public void setFolderOrCalendarFolderOrContactsFolder(List<Object> value)
	{
		this.folderOrCalendarFolderOrContactsFolder = value;
	}
}
