/*
 * Request naming a source folder and the items to archive from it, each field bound by JAXB to its
 * own element. Item ids can be set as a finished container or built from any Iterable of
 * ItemIdType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArchiveItem")
public class ArchiveItemType
{
	@XmlElement(name = "ArchiveSourceFolderId")
	protected TargetFolderIdType archiveSourceFolderId;
	@XmlElement(name = "ItemIds")
	protected NonEmptyArrayOfBaseItemIdsType itemIds;

	public TargetFolderIdType getArchiveSourceFolderId()
	{
		return archiveSourceFolderId;
	}

	public void setArchiveSourceFolderId(TargetFolderIdType value)
	{
		this.archiveSourceFolderId = value;
	}

	public NonEmptyArrayOfBaseItemIdsType getItemIds()
	{
		// Returns null until an id container is set, since none is created on demand here.
		return itemIds;
	}

	public void setItemIds(NonEmptyArrayOfBaseItemIdsType value)
	{
		this.itemIds = value;
	}

	public void setItemIds(Iterable<ItemIdType> value)
	{
		// Starts a new empty container on each call, dropping earlier ids. A null Iterable leaves
		// it empty; otherwise each element, null or not, is added in iteration order.
		this.itemIds = new NonEmptyArrayOfBaseItemIdsType();
		if (value != null)
		{
			for (ItemIdType v : value)
				this.itemIds.getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(v);
		}
	}
}
