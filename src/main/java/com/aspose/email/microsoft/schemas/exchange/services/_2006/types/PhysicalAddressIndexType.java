package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike PhysicalAddressKeyType, this enum has NONE. Converting between the two by string works
 * for Home, Business and Other, but not for None.
 */
@XmlType(name = "PhysicalAddressIndex")
@XmlEnum
public enum PhysicalAddressIndexType
{
	@XmlEnumValue("None")
	NONE("None"),

	@XmlEnumValue("Home")
	HOME("Home"),

	@XmlEnumValue("Business")
	BUSINESS("Business"),

	@XmlEnumValue("Other")
	OTHER("Other");

	private final String value;

	PhysicalAddressIndexType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static PhysicalAddressIndexType fromValue(String v)
	{
		// The match is exact and case-sensitive. A null or unknown string throws
		// IllegalArgumentException.
		for (PhysicalAddressIndexType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
