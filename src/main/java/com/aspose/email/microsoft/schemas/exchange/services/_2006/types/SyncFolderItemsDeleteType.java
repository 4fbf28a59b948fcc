/*
 * Describes one Delete entry in SyncFolderItemsChangesType: an ItemId element, an Items list and
 * an ItemsElementName string, all mapped by JAXB from the fields.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsDelete")
public class SyncFolderItemsDeleteType
{
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;
	@XmlElement(name = "Items")
	protected List<ItemType> items;
	@XmlElement(name = "ItemsElementName")
	protected String itemsElementName;

	public ItemIdType getItemId()
	{
		return itemId;
	}

	public void setItemId(ItemIdType value)
	{
		this.itemId = value;
	}

	/**
	 * Lazily creates the list, so it never returns null. After setItems(null), the next call makes
	 * a fresh empty list, and the caller edits the stored list directly.
	 */
	public List<ItemType> getItems()
	{
		if (items == null)
			items = new ArrayList<ItemType>();
		return this.items;
	}

	public void setItems(List<ItemType> value)
	{
		this.items = value;
	}

	public String getItemsElementName()
	{
		return itemsElementName;
	}

	public void setItemsElementName(String value)
	{
		this.itemsElementName = value;
	}
}
