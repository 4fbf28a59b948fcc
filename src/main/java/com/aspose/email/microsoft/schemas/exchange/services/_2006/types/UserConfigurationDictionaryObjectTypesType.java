/*
 * Enumerates the type tags a dictionary object can carry, pairing each constant with its schema
 * spelling. JAXB maps constants to and from XML by the XmlEnumValue names, while value and
 * fromValue give code the same mapping.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "UserConfigurationDictionaryObjectTypes")
@XmlEnum
public enum UserConfigurationDictionaryObjectTypesType
{
	@XmlEnumValue("DateTime")
	DATE_TIME("DateTime"),

	@XmlEnumValue("Boolean")
	BOOLEAN("Boolean"),

	@XmlEnumValue("Byte")
	BYTE("Byte"),

	@XmlEnumValue("String")
	STRING("String"),

	@XmlEnumValue("Integer32")
	INTEGER_32("Integer32"),

	@XmlEnumValue("UnsignedInteger32")
	UNSIGNED_INTEGER_32("UnsignedInteger32"),

	@XmlEnumValue("Integer64")
	INTEGER_64("Integer64"),

	@XmlEnumValue("UnsignedInteger64")
	UNSIGNED_INTEGER_64("UnsignedInteger64"),

	@XmlEnumValue("StringArray")
	STRING_ARRAY("StringArray"),

	@XmlEnumValue("ByteArray")
	BYTE_ARRAY("ByteArray");

	private final String value;

	UserConfigurationDictionaryObjectTypesType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static UserConfigurationDictionaryObjectTypesType fromValue(String v)
	{
		// Scans every constant with case-sensitive equals, so "string" or a null argument matches
		// nothing and falls through to the exception, whose message is the rejected text.
		for (UserConfigurationDictionaryObjectTypesType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
