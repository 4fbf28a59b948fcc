/*
 * Maps the three FlagStatus strings, NotFlagged, Flagged and Complete, to constants.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FlagStatus")
@XmlEnum
public enum FlagStatusType
{
	@XmlEnumValue("NotFlagged")
	NOT_FLAGGED("NotFlagged"),
	@XmlEnumValue("Flagged")
	FLAGGED("Flagged"),
	@XmlEnumValue("Complete")
	COMPLETE("Complete");

	private final String value;

	FlagStatusType(String v)
	{
		value = v;
	}

	/**
	 * Returns the exact schema string that JAXB writes, such as "NotFlagged" for NOT_FLAGGED.
	 */
	public String value()
	{
		return value;
	}

	/**
	 * Case-sensitive lookup; unknown strings and null throw IllegalArgumentException.
	 */
	public static FlagStatusType fromValue(String v)
	{
		for (FlagStatusType c : FlagStatusType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
