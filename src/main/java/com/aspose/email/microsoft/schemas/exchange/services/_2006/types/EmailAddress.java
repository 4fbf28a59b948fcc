/*
 * Holds an address string and its routing type as two child elements, Address and RoutingType,
 * with no parsing or validation of either.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddress")
public class EmailAddress
{
	@XmlElement(name = "Address")
	protected String address;
	/**
	 * Stored apart from Address; setting one never changes the other.
	 */
	@XmlElement(name = "RoutingType")
	protected String routingType;

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String value)
	{
		this.address = value;
	}

	public String getRoutingType()
	{
		return routingType;
	}

	public void setRoutingType(String value)
	{
		this.routingType = value;
	}
}
