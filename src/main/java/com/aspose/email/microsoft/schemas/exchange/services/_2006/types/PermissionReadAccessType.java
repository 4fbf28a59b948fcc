package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * There are only two read levels. JAXB uses the XmlEnumValue strings, and value()/fromValue() use
 * the value field.
 */
@XmlType(name = "PermissionReadAccess")
@XmlEnum
public enum PermissionReadAccessType
{
	@XmlEnumValue("None")
	NONE("None"),

	@XmlEnumValue("FullDetails")
	FULL_DETAILS("FullDetails");

	private final String value;

	PermissionReadAccessType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static PermissionReadAccessType fromValue(String v)
	{
		// The match is exact and case-sensitive. A null or unknown string throws
		// IllegalArgumentException.
		for (PermissionReadAccessType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
