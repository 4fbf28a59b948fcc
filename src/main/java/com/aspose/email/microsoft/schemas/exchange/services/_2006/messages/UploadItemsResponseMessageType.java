package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadItemsResponseMessage")
public class UploadItemsResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "ItemId")
	protected Boolean itemId;

	public Boolean getItemId()
	{
		return itemId;
	}

	public void setItemId(Boolean value)
	{
		this.itemId = value;
	}
}
