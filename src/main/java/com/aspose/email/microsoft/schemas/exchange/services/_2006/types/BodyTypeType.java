package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BodyType")
@XmlEnum
public enum BodyTypeType
{
	@XmlEnumValue("Text")
	TEXT("Text"),

	/**
	 * Upper-case schema name. fromValue is case-sensitive, so "Html" throws.
	 */
	@XmlEnumValue("HTML")
	HTML("HTML");

	private final String value;

	BodyTypeType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static BodyTypeType fromValue(String v)
	{
		for (BodyTypeType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
