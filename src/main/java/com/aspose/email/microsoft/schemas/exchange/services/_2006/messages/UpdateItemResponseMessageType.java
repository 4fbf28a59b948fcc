/*
 * Per-item response message for an item update, adding an Items element of type SmartResponseType
 * to the fields of ResponseMessageType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SmartResponseType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateItemResponseMessage")
public class UpdateItemResponseMessageType extends ResponseMessageType
{
	/**
	 * Not created lazily, so the getter returns null when the element was absent.
	 */
	@XmlElement(name = "Items")
	protected SmartResponseType items;

	public SmartResponseType getItems()
	{
		return items;
	}

	public void setItems(SmartResponseType value)
	{
		this.items = value;
	}
}
