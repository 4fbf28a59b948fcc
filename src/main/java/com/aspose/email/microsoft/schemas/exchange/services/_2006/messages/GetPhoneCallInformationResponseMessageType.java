/*
 * Extends ResponseMessageType with a single PhoneCallInformation element. JAXB fills and reads the
 * field itself, and the accessors pass the object through unchanged.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetPhoneCallInformationResponseMessage")
public class GetPhoneCallInformationResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "PhoneCallInformation")
	protected PhoneCallInformationType phoneCallInformation;

	public PhoneCallInformationType getPhoneCallInformation()
	{
		return phoneCallInformation;
	}

	public void setPhoneCallInformation(PhoneCallInformationType value)
	{
		this.phoneCallInformation = value;
	}
}
