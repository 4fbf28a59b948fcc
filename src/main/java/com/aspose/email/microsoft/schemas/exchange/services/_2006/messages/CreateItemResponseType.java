package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateItemResponse")
public class CreateItemResponseType
{
	@XmlElement(name = "ResponseMessages")
	protected ItemInfoResponseMessageType responseMessages;

	public ItemInfoResponseMessageType getResponseMessages()
	{
		return responseMessages;
	}

	public void setResponseMessages(ItemInfoResponseMessageType value)
	{
		this.responseMessages = value;
	}
}
