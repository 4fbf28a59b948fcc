/*
 * Request body for UpdateFolder, holding the list of folder changes to apply. The getter creates
 * the list lazily. The setters either copy an array while dropping nulls or keep a caller's list
 * by reference.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateFolder")
public class UpdateFolderType
{
	@XmlElement(name = "FolderChanges")
	protected List<FolderChangeType> folderChanges;

	public List<FolderChangeType> getFolderChanges()
	{
		if (folderChanges == null)
			folderChanges = new ArrayList<FolderChangeType>();
		return this.folderChanges;
	}

	/**
	 * Replaces any existing list with a new one, so a null array leaves an empty list, and null
	 * entries such as those in [c1, null] are skipped.
	 */
	public void setFolderChanges(FolderChangeType[] value)
	{
		this.folderChanges = new ArrayList<FolderChangeType>();
		if (value != null)
		{
			for (FolderChangeType v : value)
				if (v != null)
					this.folderChanges.add(v);
		}
	}

	/**
	 * No copy is made; passing null makes the next getFolderChanges call start a new empty list.
	 */
	public void setFolderChanges(List<FolderChangeType> value)
	{
		this.folderChanges = value;
	}
}
