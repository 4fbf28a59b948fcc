/*
 * Lists the property value kinds of the schema, the scalar kinds first and then their array forms,
 * and converts between each constant and its schema text. JAXB uses the annotations, and other
 * code can use value and fromValue.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MapiPropertyType")
@XmlEnum
public enum MapiPropertyTypeType
{
	@XmlEnumValue("Integer")
	INTEGER("Integer"),

	@XmlEnumValue("String")
	STRING("String"),

	@XmlEnumValue("Boolean")
	BOOLEAN("Boolean"),

	@XmlEnumValue("Binary")
	BINARY("Binary"),

	/**
	 * The schema text here is the kind name "Null", not the Java null, and fromValue(null) still
	 * throws.
	 */
	@XmlEnumValue("Null")
	NULL("Null"),

	@XmlEnumValue("Short")
	SHORT("Short"),

	@XmlEnumValue("Float")
	FLOAT("Float"),

	@XmlEnumValue("Double")
	DOUBLE("Double"),

	@XmlEnumValue("Currency")
	CURRENCY("Currency"),

	@XmlEnumValue("ApplicationTime")
	APPLICATION_TIME("ApplicationTime"),

	@XmlEnumValue("Object")
	OBJECT("Object"),

	@XmlEnumValue("Long")
	LONG("Long"),

	@XmlEnumValue("SystemTime")
	SYSTEM_TIME("SystemTime"),

	@XmlEnumValue("Clsid")
	CLSID("Clsid"),

	@XmlEnumValue("ShortArray")
	SHORT_ARRAY("ShortArray"),

	@XmlEnumValue("IntegerArray")
	INTEGER_ARRAY("IntegerArray"),

	@XmlEnumValue("FloatArray")
	FLOAT_ARRAY("FloatArray"),

	@XmlEnumValue("DoubleArray")
	DOUBLE_ARRAY("DoubleArray"),

	@XmlEnumValue("CurrencyArray")
	CURRENCY_ARRAY("CurrencyArray"),

	@XmlEnumValue("ApplicationTimeArray")
	APPLICATION_TIME_ARRAY("ApplicationTimeArray"),

	@XmlEnumValue("LongArray")
	LONG_ARRAY("LongArray"),

	@XmlEnumValue("StringArray")
	STRING_ARRAY("StringArray"),

	@XmlEnumValue("SystemTimeArray")
	SYSTEM_TIME_ARRAY("SystemTimeArray"),

	@XmlEnumValue("ClsidArray")
	CLSID_ARRAY("ClsidArray"),

	@XmlEnumValue("BinaryArray")
	BINARY_ARRAY("BinaryArray"),

	@XmlEnumValue("Error")
	ERROR("Error");

	/**
	 * Fixed for each constant when it is built, so value() returns the same text that the
	 * constant's XmlEnumValue annotation declares. Keeping the two identical is what lets
	 * fromValue and JAXB agree on a name.
	 */
	private final String value;

	MapiPropertyTypeType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static MapiPropertyTypeType fromValue(String v)
	{
		// Scans all constants linearly and case-sensitively, so an unknown or differently cased
		// name such as "string" reaches the throw below.
		for (MapiPropertyTypeType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
