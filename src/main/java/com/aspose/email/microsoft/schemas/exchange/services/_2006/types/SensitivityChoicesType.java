package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The four sensitivity levels. Each constant holds the same string as its XML enum value, so
 * value() and fromValue() agree with the binding.
 */
@XmlType(name = "SensitivityChoices")
@XmlEnum
public enum SensitivityChoicesType
{
	@XmlEnumValue("Normal")
	NORMAL("Normal"),

	@XmlEnumValue("Personal")
	PERSONAL("Personal"),

	@XmlEnumValue("Private")
	PRIVATE("Private"),

	@XmlEnumValue("Confidential")
	CONFIDENTIAL("Confidential");

	private final String value;

	SensitivityChoicesType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static SensitivityChoicesType fromValue(String v)
	{
		// Matching is exact and case-sensitive. A null or unknown name runs past every constant
		// and ends in the IllegalArgumentException below.
		for (SensitivityChoicesType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
