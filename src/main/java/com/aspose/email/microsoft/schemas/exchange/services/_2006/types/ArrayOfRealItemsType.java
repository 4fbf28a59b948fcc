/*
 * Collection of items bound to Items elements. The list is created lazily and exposed to callers
 * as an array snapshot.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRealItems")
public class ArrayOfRealItemsType
{
	@XmlElement(name = "Items")
	protected List<ItemType> items;

	/**
	 * Returns a separate array copy, so changes to the array do not reach the list; on an empty
	 * object it returns a zero-length array.
	 */
	public ItemType[] getItems()
	{
		return getItemOrMessageOrCalendarItem().toArray(new ItemType[0]);
	}

	public void setItems(List<ItemType> value)
	{
		this.items = value;
	}

	public List<ItemType> getItemOrMessageOrCalendarItem()
	{
		if (items == null)
			items = new ArrayList<ItemType>();
		return this.items;
	}
}
