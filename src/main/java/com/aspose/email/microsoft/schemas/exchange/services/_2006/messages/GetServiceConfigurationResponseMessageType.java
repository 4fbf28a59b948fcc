/*
 * Extends ResponseMessageType with a ResponseMessages element holding an
 * ArrayOfServiceConfigurationResponseMessageType. JAXB binds it through the field, and the
 * accessors hand the same object in and out.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServiceConfigurationResponseMessage")
public class GetServiceConfigurationResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "ResponseMessages")
	protected ArrayOfServiceConfigurationResponseMessageType responseMessages;

	public ArrayOfServiceConfigurationResponseMessageType getResponseMessages()
	{
		return responseMessages;
	}

	public void setResponseMessages(ArrayOfServiceConfigurationResponseMessageType value)
	{
		this.responseMessages = value;
	}
}
