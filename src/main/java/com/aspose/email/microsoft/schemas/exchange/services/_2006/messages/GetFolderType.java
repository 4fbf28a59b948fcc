/*
 * Carries a GetFolder request: a response shape plus the folder ids to fetch, which JAXB writes in
 * that order. The ids always sit in one NonEmptyArrayOfBaseFolderIdsType holder. The getter
 * creates the holder on first use. Each collection-style setter builds a fresh holder, while the
 * holder-typed setter installs the caller's object as given.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFolder", propOrder = { "folderShape", "folderIds" })
public class GetFolderType
{
	@XmlElement(name = "FolderShape")
	protected FolderResponseShapeType folderShape;
	@XmlElement(name = "FolderIds")
	protected NonEmptyArrayOfBaseFolderIdsType folderIds;

	// Creates and stores an empty holder the first time, so callers can add ids to the result
	// directly. After that the field is never null unless a setter stores null. Calling this
	// before marshalling means a FolderIds element is written even when no ids are added.
	public NonEmptyArrayOfBaseFolderIdsType getFolderIds()
	{
		if (folderIds == null)
			folderIds = new NonEmptyArrayOfBaseFolderIdsType();
		return this.folderIds;
	}

	// Always replaces the holder, even for a null array, which leaves an empty holder rather than
	// null. Null entries are dropped: [a, null, b] yields a holder with a and b.
	public void setFolderIds(BaseFolderIdType[] value)
	{
		this.folderIds = new NonEmptyArrayOfBaseFolderIdsType();
		if (value != null)
		{
			for (BaseFolderIdType v : value)
				if (v != null)
					this.folderIds.add(v);
		}
	}

	// Copies every element of the list into the holder's list in one addAll call, with no null
	// filtering here, unlike the array overload. A null list leaves an empty holder.
	public void setFolderIds(List<? extends BaseFolderIdType> value)
	{
		this.folderIds = new NonEmptyArrayOfBaseFolderIdsType();
		if (value != null)
			this.folderIds.getFolderIdOrDistinguishedFolderId().addAll(value);
	}

	// Stores the given holder itself, so later changes the caller makes to it show up in this
	// request; null clears the ids.
	public void setFolderIds(NonEmptyArrayOfBaseFolderIdsType value)
	{
		this.folderIds = value;
	}

	public FolderResponseShapeType getFolderShape()
	{
		return folderShape;
	}

	public void setFolderShape(FolderResponseShapeType value)
	{
		this.folderShape = value;
	}
}
