package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ContainmentComparison")
@XmlEnum
public enum ContainmentComparisonType
{
	@XmlEnumValue("IgnoreCaseAndNonSpacingCharacters")
	IGNORE_CASE_AND_NON_SPACING_CHARACTERS("IgnoreCaseAndNonSpacingCharacters"),

	@XmlEnumValue("Exact")
	EXACT("Exact");

	private final String value;

	ContainmentComparisonType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ContainmentComparisonType fromValue(String v)
	{
		// Exact, case-sensitive match, so "exact" throws while "Exact" maps to EXACT. Null also
		// throws IllegalArgumentException.
		for (ContainmentComparisonType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
