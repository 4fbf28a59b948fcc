/*
 * Response message for a delegate update that adds an array of per-delegate results to the fields
 * of ResponseMessageType, which JAXB fills and reads directly.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateDelegateResponseMessage")
public class UpdateDelegateResponseMessageType extends ResponseMessageType
{
	/**
	 * The wrapper annotation nests every array entry, each written as a
	 * DelegateUserResponseMessageType element, inside a single ResponseMessages element.
	 */
	@XmlElementWrapper(name = "ResponseMessages")
	@XmlElement(name = "DelegateUserResponseMessageType")
	protected DelegateUserResponseMessageType[] responseMessages;

	/**
	 * Returns the stored array itself rather than a copy, so edits to its entries show in this
	 * object; it is null when nothing was set or unmarshalled.
	 */
	public DelegateUserResponseMessageType[] getResponseMessagesArray()
	{
		return responseMessages;
	}

	public void setResponseMessagesArray(DelegateUserResponseMessageType[] value)
	{
		this.responseMessages = value;
	}
}
