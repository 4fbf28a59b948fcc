package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetUserAvailabilityResponse")
public class GetUserAvailabilityResponseType
{
	@XmlElement(name = "FreeBusyResponseArray")
	protected FreeBusyResponseType freeBusyResponseArray;

	public FreeBusyResponseType getFreeBusyResponseArray()
	{
		return freeBusyResponseArray;
	}

	public void setFreeBusyResponseArray(FreeBusyResponseType value)
	{
		this.freeBusyResponseArray = value;
	}
}
