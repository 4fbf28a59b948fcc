package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateUserConfigurationResponse")
public class UpdateUserConfigurationResponseType
{
	@XmlElement(name = "ResponseMessages")
	protected ResponseMessageType responseMessages;

	public ResponseMessageType getResponseMessages()
	{
		return responseMessages;
	}

	public void setResponseMessages(ResponseMessageType value)
	{
		this.responseMessages = value;
	}
}
