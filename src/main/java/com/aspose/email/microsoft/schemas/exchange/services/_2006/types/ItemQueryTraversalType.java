package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Only Shallow is defined, so fromValue rejects every other string, including null and text that
 * differs in case.
 */
@XmlType(name = "ItemQueryTraversal")
@XmlEnum
public enum ItemQueryTraversalType
{
	@XmlEnumValue("Shallow")
	SHALLOW("Shallow");

	private final String value;

	ItemQueryTraversalType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ItemQueryTraversalType fromValue(String v)
	{
		for (ItemQueryTraversalType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
