/*
 * Maps dictionary-field URIs between XML text and Java constants. Each text value is a prefix and
 * a field name joined by a colon.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DictionaryURI")
@XmlEnum
public enum DictionaryURIType
{
	/**
	 * The only constant with the distributionlist prefix; every other constant uses contacts.
	 */
	@XmlEnumValue("distributionlist:MembersMember")
	DISTRIBUTIONLIST_MEMBERS_MEMBER("distributionlist:MembersMember"),

	@XmlEnumValue("contacts:PhysicalAddressCity")
	CONTACTS_PHYSICAL_ADDRESS_CITY("contacts:PhysicalAddressCity"),

	@XmlEnumValue("contacts:PhysicalAddressStreet")
	CONTACTS_PHYSICAL_ADDRESS_STREET("contacts:PhysicalAddressStreet"),

	@XmlEnumValue("contacts:PhysicalAddressCountryOrRegion")
	CONTACTS_PHYSICAL_ADDRESS_COUNTRY_OR_REGION("contacts:PhysicalAddressCountryOrRegion"),

	@XmlEnumValue("contacts:PhysicalAddressPostalCode")
	CONTACTS_PHYSICAL_ADDRESS_POSTAL_CODE("contacts:PhysicalAddressPostalCode"),

	@XmlEnumValue("contacts:PhysicalAddressState")
	CONTACTS_PHYSICAL_ADDRESS_STATE("contacts:PhysicalAddressState"),

	@XmlEnumValue("contacts:EmailAddress")
	CONTACTS_EMAIL_ADDRESS("contacts:EmailAddress"),

	@XmlEnumValue("contacts:ImAddress")
	CONTACTS_IM_ADDRESS("contacts:ImAddress"),

	@XmlEnumValue("contacts:PhoneNumber")
	CONTACTS_PHONE_NUMBER("contacts:PhoneNumber");

	private final String value;

	DictionaryURIType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static DictionaryURIType fromValue(String v)
	{
		// Scans the nine constants in declaration order and returns the first equal value; since
		// the values are all distinct, at most one can match.
		for (DictionaryURIType c : values())
		{
			// The full text, prefix included, must match exactly. "contacts:EmailAddress" yields
			// CONTACTS_EMAIL_ADDRESS, while "EmailAddress" or "Contacts:EmailAddress" matches
			// nothing.
			if (c.value.equals(v))
				return c;
		}
		// Reached for any unknown or null input, with that input as the exception message.
		throw new IllegalArgumentException(v);
	}
}
