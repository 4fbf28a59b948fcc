/*
 * Extends ItemType with six more XML elements: two receipt-request flags, a string, an array of
 * ItemType, a BodyType and an ItemIdType under ReferenceItemId. JAXB maps each field directly, and
 * every accessor passes its value through unchanged.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmartResponse")
public class SmartResponseType extends ItemType
{
	/**
	 * Primitive booleans, so both flags default to false and are written even when never set.
	 */
	@XmlElement(name = "IsDeliveryReceiptRequested")
	protected boolean isDeliveryReceiptRequested;
	@XmlElement(name = "IsReadReceiptRequested")
	protected boolean isReadReceiptRequested;
	@XmlElement(name = "ItemOrMessageOrCalendarItem")
	protected String itemOrMessageOrCalendarItem;
	/**
	 * getItems returns the stored array itself and setItems stores the caller's array. Changes
	 * made to that array after either call therefore show up in this object.
	 */
	@XmlElement(name = "Items")
	protected ItemType[] items;
	@XmlElement(name = "NewBodyContent")
	protected BodyType newBodyContent;
	@XmlElement(name = "ReferenceItemId")
	protected ItemIdType referenceItemId;

	public boolean getIsDeliveryReceiptRequested()
	{
		return isDeliveryReceiptRequested;
	}

	public void setIsDeliveryReceiptRequested(boolean value)
	{
		this.isDeliveryReceiptRequested = value;
	}

	public boolean getIsReadReceiptRequested()
	{
		return isReadReceiptRequested;
	}

	public void setIsReadReceiptRequested(boolean value)
	{
		this.isReadReceiptRequested = value;
	}

	public String getItemOrMessageOrCalendarItem()
	{
		return itemOrMessageOrCalendarItem;
	}

	public void setItemOrMessageOrCalendarItem(String value)
	{
		this.itemOrMessageOrCalendarItem = value;
	}

	public ItemType[] getItems()
	{
		return items;
	}

	public void setItems(ItemType[] value)
	{
		this.items = value;
	}

	public BodyType getNewBodyContent()
	{
		return newBodyContent;
	}

	public void setNewBodyContent(BodyType value)
	{
		this.newBodyContent = value;
	}

	public ItemIdType getReferenceItemId()
	{
		return referenceItemId;
	}

	public void setReferenceItemId(ItemIdType value)
	{
		this.referenceItemId = value;
	}
}
