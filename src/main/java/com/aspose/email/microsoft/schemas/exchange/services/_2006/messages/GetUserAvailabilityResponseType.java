/*
 * Extends BaseResponseMessageType with one FreeBusyResponseArray element. JAXB binds it through
 * the field, and the getter returns the stored object, or null when none was read or set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetUserAvailabilityResponse")
public class GetUserAvailabilityResponseType extends BaseResponseMessageType
{
	@XmlElement(name = "FreeBusyResponseArray")
	protected FreeBusyResponseArrayType freeBusyResponseArray;

	public FreeBusyResponseArrayType getFreeBusyResponseArray()
	{
		return this.freeBusyResponseArray;
	}

	public void setFreeBusyResponseArray(FreeBusyResponseArrayType value)
	{
		this.freeBusyResponseArray = value;
	}
}
