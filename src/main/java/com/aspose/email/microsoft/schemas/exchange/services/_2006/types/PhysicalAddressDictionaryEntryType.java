/*
 * Holds one postal address, tagged by a PhysicalAddressKeyType as home, business or other, as the
 * City, CountryOrRegion, Key, PostalCode, State and Street child elements of a
 * PhysicalAddressDictionaryEntry.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PhysicalAddressDictionaryEntry")
public class PhysicalAddressDictionaryEntryType
{
	/**
	 * The six parts are five plain strings and one enum, and none of them is validated. Any part
	 * left null is omitted from the marshalled XML, so a partial address is accepted.
	 */
	@XmlElement(name = "City")
	protected String city;
	@XmlElement(name = "CountryOrRegion")
	protected String countryOrRegion;
	@XmlElement(name = "Key")
	protected PhysicalAddressKeyType key;
	@XmlElement(name = "PostalCode")
	protected String postalCode;
	@XmlElement(name = "State")
	protected String state;
	@XmlElement(name = "Street")
	protected String street;

	public String getCity()
	{
		return city;
	}

	public void setCity(String value)
	{
		this.city = value;
	}

	public String getCountryOrRegion()
	{
		return countryOrRegion;
	}

	public void setCountryOrRegion(String value)
	{
		this.countryOrRegion = value;
	}

	public PhysicalAddressKeyType getKey()
	{
		return key;
	}

	public void setKey(PhysicalAddressKeyType value)
	{
		this.key = value;
	}

	public String getPostalCode()
	{
		return postalCode;
	}

	public void setPostalCode(String value)
	{
		this.postalCode = value;
	}

	public String getState()
	{
		return state;
	}

	public void setState(String value)
	{
		this.state = value;
	}

	public String getStreet()
	{
		return street;
	}

	public void setStreet(String value)
	{
		this.street = value;
	}
}
