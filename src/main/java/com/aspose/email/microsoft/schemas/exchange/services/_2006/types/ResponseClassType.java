package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ResponseClass")
@XmlEnum
public enum ResponseClassType
{
	@XmlEnumValue("Error")
	ERROR("Error"),

	@XmlEnumValue("Success")
	SUCCESS("Success");

	private final String value;

	ResponseClassType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ResponseClassType fromValue(String v)
	{
		for (ResponseClassType c : values())
		{
			// The match is exact. "error", or null, throws IllegalArgumentException with the given
			// string.
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
