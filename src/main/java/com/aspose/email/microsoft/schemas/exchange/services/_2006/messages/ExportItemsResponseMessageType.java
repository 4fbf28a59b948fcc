/*
 * A response message for one exported item. It adds the item's id and its raw data to the fields
 * inherited from ResponseMessageType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExportItemsResponseMessage")
public class ExportItemsResponseMessageType extends ResponseMessageType
{
	/**
	 * JAXB maps a byte array to base64 binary in XML. The getter and setter hand out and keep this
	 * same array, not a copy.
	 */
	@XmlElement(name = "Data")
	protected byte[] data;
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;

	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] value)
	{
		this.data = value;
	}

	public ItemIdType getItemId()
	{
		return itemId;
	}

	public void setItemId(ItemIdType value)
	{
		this.itemId = value;
	}
}
