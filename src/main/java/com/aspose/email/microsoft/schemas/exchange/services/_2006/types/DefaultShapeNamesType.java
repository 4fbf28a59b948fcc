package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DefaultShapeNames")
@XmlEnum
public enum DefaultShapeNamesType
{
	/**
	 * Matching is exact: fromValue("idonly") throws, and so does null, with a null message.
	 */
	@XmlEnumValue("IdOnly")
	ID_ONLY("IdOnly"),

	@XmlEnumValue("Default")
	DEFAULT("Default"),

	@XmlEnumValue("AllProperties")
	ALL_PROPERTIES("AllProperties");

	private final String value;

	DefaultShapeNamesType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static DefaultShapeNamesType fromValue(String v)
	{
		for (DefaultShapeNamesType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
