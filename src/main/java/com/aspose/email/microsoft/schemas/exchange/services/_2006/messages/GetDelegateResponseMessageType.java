/*
 * A response message for GetDelegate that holds two element lists, both bound by field:
 * ResponseMessages of type ResponseMessageType and ResponseMessagesArray of type
 * DelegateUserResponseMessageType. Each getter creates its list on the first call. Each setter
 * stores the given list as is, so setting null just restores the lazy default.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDelegateResponseMessage")
public class GetDelegateResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "ResponseMessages")
	protected List<ResponseMessageType> responseMessages;
	/**
	 * This list is separate from responseMessages; nothing here copies or syncs entries between
	 * the two.
	 */
	@XmlElement(name = "ResponseMessagesArray")
	protected List<DelegateUserResponseMessageType> responseMessagesArray;

	public List<ResponseMessageType> getResponseMessages()
	{
		if (responseMessages == null)
			responseMessages = new ArrayList<ResponseMessageType>();
		return this.responseMessages;
	}

	public void setResponseMessages(List<ResponseMessageType> value)
	{
		this.responseMessages = value;
	}

	public List<DelegateUserResponseMessageType> getResponseMessagesArray()
	{
		if (responseMessagesArray == null)
			responseMessagesArray = new ArrayList<DelegateUserResponseMessageType>();
		return this.responseMessagesArray;
	}

	public void setResponseMessagesArray(List<DelegateUserResponseMessageType> value)
	{
		this.responseMessagesArray = value;
	}
}
