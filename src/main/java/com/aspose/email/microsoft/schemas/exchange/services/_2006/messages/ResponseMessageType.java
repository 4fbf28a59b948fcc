/*
 * Base of the response message types, holding a message text, a response code and a response
 * class; subclasses add their own elements after these.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseMessage", propOrder = { "messageText", "responseCode" })
public class ResponseMessageType
{
	@XmlElement(name = "MessageText")
	protected String messageText;
	@XmlElement(name = "ResponseCode")
	protected ResponseCodeType responseCode;
	// Written as the ResponseClass attribute of the element, not as a child element.
	@XmlAttribute(name = "ResponseClass")
	protected ResponseClassType responseClass;

	public String getMessageText()
	{
		return messageText;
	}

	public void setMessageText(String value)
	{
		this.messageText = value;
	}

	public ResponseClassType getResponseClass()
	{
		return responseClass;
	}

	public void setResponseClass(ResponseClassType value)
	{
		this.responseClass = value;
	}

	public ResponseCodeType getResponseCode()
	{
		return responseCode;
	}

	public void setResponseCode(ResponseCodeType value)
	{
		this.responseCode = value;
	}
}
