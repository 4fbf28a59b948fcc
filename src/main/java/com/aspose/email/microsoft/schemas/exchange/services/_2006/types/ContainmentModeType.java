package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ContainmentMode")
@XmlEnum
public enum ContainmentModeType
{
	@XmlEnumValue("FullString")
	FULL_STRING("FullString"),

	@XmlEnumValue("Substring")
	SUBSTRING("Substring");

	private final String value;

	ContainmentModeType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ContainmentModeType fromValue(String v)
	{
		// Exact, case-sensitive match. Unknown text or null throws IllegalArgumentException.
		for (ContainmentModeType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
