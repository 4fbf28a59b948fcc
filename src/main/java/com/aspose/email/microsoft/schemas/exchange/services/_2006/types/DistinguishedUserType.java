package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DistinguishedUser")
@XmlEnum
public enum DistinguishedUserType
{
	/**
	 * Two schema values; "Default" here is a different constant from DefaultShapeNamesType.DEFAULT
	 * despite the equal string.
	 */
	@XmlEnumValue("Default")
	DEFAULT("Default"),

	@XmlEnumValue("Anonymous")
	ANONYMOUS("Anonymous");

	private final String value;

	DistinguishedUserType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static DistinguishedUserType fromValue(String v)
	{
		for (DistinguishedUserType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
