/*
 * Extends ResponseMessageType with one ResponseMessages element holding an
 * ArrayOfMailTipsResponseMessageType. JAXB reads and writes it through the field, and the
 * accessors only pass the object through.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMailTipsResponseMessage")
public class GetMailTipsResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "ResponseMessages")
	protected ArrayOfMailTipsResponseMessageType responseMessages;

	public ArrayOfMailTipsResponseMessageType getResponseMessages()
	{
		return responseMessages;
	}

	public void setResponseMessages(ArrayOfMailTipsResponseMessageType value)
	{
		this.responseMessages = value;
	}
}
