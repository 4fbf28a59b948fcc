package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ImportanceChoices")
@XmlEnum
public enum ImportanceChoicesType
{
	@XmlEnumValue("Low")
	LOW("Low"),

	@XmlEnumValue("Normal")
	NORMAL("Normal"),

	@XmlEnumValue("High")
	HIGH("High");

	private final String value;

	ImportanceChoicesType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ImportanceChoicesType fromValue(String v)
	{
		for (ImportanceChoicesType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		// Reached for null or for a name that differs only in case, such as "high".
		throw new IllegalArgumentException(v);
	}
}
