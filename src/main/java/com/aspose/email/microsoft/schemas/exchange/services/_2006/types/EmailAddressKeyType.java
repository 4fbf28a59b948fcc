package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EmailAddressKey")
@XmlEnum
public enum EmailAddressKeyType
{
	/**
	 * Only three slots exist; fromValue("EmailAddress4") or fromValue("emailaddress1") throws
	 * IllegalArgumentException.
	 */
	@XmlEnumValue("EmailAddress1")
	EMAIL_ADDRESS_1("EmailAddress1"),

	@XmlEnumValue("EmailAddress2")
	EMAIL_ADDRESS_2("EmailAddress2"),

	@XmlEnumValue("EmailAddress3")
	EMAIL_ADDRESS_3("EmailAddress3");

	/**
	 * The digit is part of the schema string, not an index; ordinal() of EMAIL_ADDRESS_1 is 0.
	 */
	private final String value;

	EmailAddressKeyType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static EmailAddressKeyType fromValue(String v)
	{
		for (EmailAddressKeyType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
