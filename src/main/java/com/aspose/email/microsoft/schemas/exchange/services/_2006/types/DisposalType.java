package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Disposal")
@XmlEnum
public enum DisposalType
{
	/**
	 * Only these two strings map; fromValue("hardDelete") throws because matching is
	 * case-sensitive.
	 */
	@XmlEnumValue("HardDelete")
	HARD_DELETE("HardDelete"),

	@XmlEnumValue("MoveToDeletedItems")
	MOVE_TO_DELETED_ITEMS("MoveToDeletedItems");

	private final String value;

	DisposalType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static DisposalType fromValue(String v)
	{
		for (DisposalType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		// The message carries the rejected string, or null.
		throw new IllegalArgumentException(v);
	}
}
