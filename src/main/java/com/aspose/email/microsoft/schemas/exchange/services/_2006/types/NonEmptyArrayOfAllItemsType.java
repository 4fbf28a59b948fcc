/*
 * Holds items in two independent lists: unmatched child elements collected by the any-element
 * field, and typed ItemType entries written as Items elements. Nothing here moves entries between
 * the two lists.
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
@XmlType(name = "NonEmptyArrayOfAllItems")
public class NonEmptyArrayOfAllItemsType
{
	/**
	 * With lax set, elements JAXB recognizes become bound objects and the rest stay DOM Elements,
	 * so entries need a type check before use.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> itemOrMessageOrCalendarItem;
	@XmlElement(name = "Items")
	protected List<ItemType> items;

	public List<Object> getItemOrMessageOrCalendarItem()
	{
		if (itemOrMessageOrCalendarItem == null)
			itemOrMessageOrCalendarItem = new ArrayList<Object>();
		return this.itemOrMessageOrCalendarItem;
	}

	public void setItemOrMessageOrCalendarItem(List<Object> value)
	{
		this.itemOrMessageOrCalendarItem = value;
	}

	public List<ItemType> getItems()
	{
		if (items == null)
			items = new ArrayList<ItemType>();
		return this.items;
	}

	/**
	 * Drops null entries and always leaves a non-null list, whereas the List overload keeps the
	 * caller's list, nulls included.
	 */
	public void setItems(ItemType[] value)
	{
		this.items = new ArrayList<ItemType>();
		if (value != null)
		{
			for (ItemType v : value)
				if (v != null)
					this.items.add(v);
		}
	}

	public void setItems(List<ItemType> value)
	{
		this.items = value;
	}
}
