/*
 * Holds a MoveItem request: the ids of the items to move and the target folder. The ids live in a
 * plain list written inside an ItemIds wrapper. The list is created on first read, rebuilt from an
 * array without nulls, or replaced by the caller's list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MoveItem")
public class MoveItemType
{
	/**
	 * Each id is written as an ItemId child in the types namespace inside the ItemIds wrapper. A
	 * null list omits the wrapper, while an empty one writes an empty ItemIds element.
	 */
	@XmlElementWrapper(name = "ItemIds")
	@XmlElement(name = "ItemId", namespace = "http://schemas.microsoft.com/exchange/services/2006/types")
	protected List<ItemIdType> itemIds;
	@XmlElement(name = "ToFolderId")
	protected TargetFolderIdType toFolderId;

	public List<ItemIdType> getItemIds()
	{
		if (itemIds == null)
			itemIds = new ArrayList<ItemIdType>();
		return this.itemIds;
	}

	/**
	 * Always leaves a non-null list. A null array gives an empty list, so an empty wrapper is
	 * written, and [a, null] keeps only a.
	 */
	public void setItemIds(ItemIdType[] value)
	{
		this.itemIds = new ArrayList<ItemIdType>();
		if (value != null)
		{
			for (ItemIdType v : value)
				if (v != null)
					this.itemIds.add(v);
		}
	}

	/**
	 * Stores the caller's list itself; passing null removes the ItemIds wrapper from the output
	 * until the getter recreates the list.
	 */
	public void setItemIds(List<ItemIdType> value)
	{
		this.itemIds = value;
	}

	public TargetFolderIdType getToFolderId()
	{
		return toFolderId;
	}

	public void setToFolderId(TargetFolderIdType value)
	{
		this.toFolderId = value;
	}
}
