package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB maps constants through XmlEnumValue. The value field repeats the same strings for value()
 * and fromValue(), so the two must stay in step.
 */
@XmlType(name = "PermissionAction")
@XmlEnum
public enum PermissionActionType
{
	@XmlEnumValue("None")
	NONE("None"),

	@XmlEnumValue("Owned")
	OWNED("Owned"),

	@XmlEnumValue("All")
	ALL("All");

	private final String value;

	PermissionActionType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static PermissionActionType fromValue(String v)
	{
		// The match is exact and case-sensitive. A null or unknown string falls through to the
		// IllegalArgumentException below.
		for (PermissionActionType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
