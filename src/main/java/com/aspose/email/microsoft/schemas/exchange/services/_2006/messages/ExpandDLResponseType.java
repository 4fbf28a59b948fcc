package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpandDLResponse")
public class ExpandDLResponseType
{
	@XmlElement(name = "ResponseMessages")
	protected String responseMessages;

	public String getResponseMessages()
	{
		return responseMessages;
	}

	public void setResponseMessages(String value)
	{
		this.responseMessages = value;
	}
}
