package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateDelegateResponseMessage")
public class UpdateDelegateResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "ResponseMessagesArray")
	protected String responseMessagesArray;

	public String getResponseMessagesArray()
	{
		return responseMessagesArray;
	}

	public void setResponseMessagesArray(String value)
	{
		this.responseMessagesArray = value;
	}
}
