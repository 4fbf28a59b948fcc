/*
 * Extends the common response message with a PhoneCallId element; JAXB writes the base class
 * elements first and then this one, and the accessors only get and set the field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlayOnPhoneResponseMessage")
public class PlayOnPhoneResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "PhoneCallId")
	protected PhoneCallIdType phoneCallId;

	public PhoneCallIdType getPhoneCallId()
	{
		return phoneCallId;
	}

	public void setPhoneCallId(PhoneCallIdType value)
	{
		this.phoneCallId = value;
	}
}
