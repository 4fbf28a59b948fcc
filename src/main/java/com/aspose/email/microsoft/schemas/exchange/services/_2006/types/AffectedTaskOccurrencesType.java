package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AffectedTaskOccurrences")
@XmlEnum
public enum AffectedTaskOccurrencesType
{
	/**
	 * Sole constant; fromValue accepts only this exact, case-sensitive name.
	 */
	@XmlEnumValue("AllOccurrences")
	ALL_OCCURRENCES("AllOccurrences");

	private final String value;

	AffectedTaskOccurrencesType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static AffectedTaskOccurrencesType fromValue(String v)
	{
		for (AffectedTaskOccurrencesType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		// Any other string, null included, ends here. The message is the input itself, so a null
		// input gives a null message.
		throw new IllegalArgumentException(v);
	}
}
