/*
 * Base for responses whose content is a ResponseMessages container of per-item messages. Several
 * response types here extend it and add no fields.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseResponseMessage")
public class BaseResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "ResponseMessages")
	protected ArrayOfResponseMessagesType responseMessages;

	public ArrayOfResponseMessagesType getResponseMessages()
	{
		// Returns null until set or unmarshalled.
		return responseMessages;
	}

	public void setResponseMessages(ArrayOfResponseMessagesType value)
	{
		this.responseMessages = value;
	}
}
