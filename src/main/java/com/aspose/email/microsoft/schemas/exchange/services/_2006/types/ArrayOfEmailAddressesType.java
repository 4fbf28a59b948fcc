/*
 * Collection of email addresses, each bound to an Address element, held in a list the getter
 * creates on first read.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEmailAddresses")
public class ArrayOfEmailAddressesType
{
	@XmlElement(name = "Address")
	protected List<EmailAddressType> address;

	public List<EmailAddressType> getAddress()
	{
		if (address == null)
			address = new ArrayList<EmailAddressType>();
		return this.address;
	}

	/**
	 * Keeps the caller's list rather than copying it; null makes the next getAddress call create
	 * an empty list.
	 */
	public void setAddress(List<EmailAddressType> value)
	{
		this.address = value;
	}
}
