/*
 * Request that creates folders under one parent folder, holding a folders container and the parent
 * id. The array and list setters both end by building a fresh container from the given folders.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfFoldersType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateFolder")
public class CreateFolderType
{
	@XmlElement(name = "Folders")
	protected NonEmptyArrayOfFoldersType folders;
	@XmlElement(name = "ParentFolderId")
	protected TargetFolderIdType parentFolderId;

	public NonEmptyArrayOfFoldersType getFolders()
	{
		// Returns null until a setter runs, since no container is made on demand.
		return this.folders;
	}

	public void setFolders(NonEmptyArrayOfFoldersType value)
	{
		this.folders = value;
	}

	public void setFolders(FolderType[] value)
	{
		// Builds a new container on each call. A null array leaves it empty; otherwise each entry
		// is added as given, nulls included.
		this.folders = new NonEmptyArrayOfFoldersType();
		if (value != null)
		{
			for (FolderType v : value)
				this.folders.getFolderOrCalendarFolderOrContactsFolder().add(v);
		}
	}

	public void setFolders(List<FolderType> value)
	{
		// Converts the list to an array and calls the array overload, so a null list gives an
		// empty container, and [f1, f2] ends as a container holding f1 then f2.
		setFolders(value == null ? null : value.toArray(new FolderType[0]));
	}

	public TargetFolderIdType getParentFolderId()
	{
		return parentFolderId;
	}

	public void setParentFolderId(TargetFolderIdType value)
	{
		this.parentFolderId = value;
	}
}
