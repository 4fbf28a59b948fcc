/*
 * Wraps the ItemId elements of a NonEmptyArrayOfItemIds in a list that is created empty on first
 * read and replaced as a whole by the setter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfItemIds")
public class NonEmptyArrayOfItemIdsType
{
	@XmlElement(name = "ItemId")
	protected List<ItemIdType> itemId;

	public List<ItemIdType> getItemId()
	{
		// Stays null until the first read or set; the returned list is the stored one, so callers
		// add ids to it directly.
		if (itemId == null)
			itemId = new ArrayList<ItemIdType>();
		return this.itemId;
	}

	public void setItemId(List<ItemIdType> value)
	{
		this.itemId = value;
	}
}
