package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * There is a single constant, so fromValue accepts only the exact string "Beginning".
 */
@XmlType(name = "IndexBasePoint")
@XmlEnum
public enum IndexBasePointType
{
	@XmlEnumValue("Beginning")
	BEGINNING("Beginning");

	private final String value;

	IndexBasePointType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static IndexBasePointType fromValue(String v)
	{
		for (IndexBasePointType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		// Any other text, including null, ends here as an IllegalArgumentException.
		throw new IllegalArgumentException(v);
	}
}
