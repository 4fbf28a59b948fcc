/*
 * A response message that carries folders through a lazily created ArrayOfFoldersType wrapper,
 * plus a helper that copies the wrapper's contents into an array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfFoldersType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderInfoResponseMessage")
public class FolderInfoResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Folders")
	protected ArrayOfFoldersType folders;

	public ArrayOfFoldersType getFolders()
	{
		// Creating the wrapper on the first call lets getFoldersArray run without its own null
		// check.
		if (folders == null)
			folders = new ArrayOfFoldersType();
		return this.folders;
	}

	public void setFolders(ArrayOfFoldersType value)
	{
		this.folders = value;
	}

	public BaseFolderType[] getFoldersArray()
	{
		// This builds a new BaseFolderType array from the wrapper's list. An empty list gives a
		// zero-length array, and changes to the array do not touch the list.
		return getFolders().getFolderOrCalendarFolderOrContactsFolder().toArray(new BaseFolderType[0]);
	}
}
