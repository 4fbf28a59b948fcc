/*
 * Wraps one EmailAddressType as the Item child of a ReceivedRepresenting element; a null item is
 * omitted, which leaves the element empty.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceivedRepresenting")
public class ReceivedRepresentingType
{
	@XmlElement(name = "Item")
	protected EmailAddressType item;

	public EmailAddressType getItem()
	{
		return item;
	}

	public void setItem(EmailAddressType value)
	{
		this.item = value;
	}
}
