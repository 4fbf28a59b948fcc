/*
 * Describes one Delete entry in SyncFolderHierarchyChangesType. It holds a folder id taken from a
 * child element, plus an Items list and an ItemsElementName string, each mapped by JAXB from its
 * field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderHierarchyDelete")
public class SyncFolderHierarchyDeleteType
{
	/**
	 * Lax any-element mapping lets JAXB take the folder id from a child element of any name it
	 * knows as a type.
	 */
	@XmlAnyElement(lax = true)
	protected FolderIdType folderId;
	@XmlElement(name = "Items")
	protected List<ItemType> items;
	@XmlElement(name = "ItemsElementName")
	protected String itemsElementName;

	public FolderIdType getFolderId()
	{
		return folderId;
	}

	public void setFolderId(FolderIdType value)
	{
		this.folderId = value;
	}

	/**
	 * Creates an empty list on first call, so it never returns null. The caller changes the stored
	 * list directly through the returned reference.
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
