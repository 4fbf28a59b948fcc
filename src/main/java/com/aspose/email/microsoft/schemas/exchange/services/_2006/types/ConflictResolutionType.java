package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ConflictResolution")
@XmlEnum
public enum ConflictResolutionType
{
	@XmlEnumValue("AlwaysOverwrite")
	ALWAYS_OVERWRITE("AlwaysOverwrite"),

	@XmlEnumValue("AutoResolve")
	AUTO_RESOLVE("AutoResolve");

	private final String value;

	ConflictResolutionType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ConflictResolutionType fromValue(String v)
	{
		// The match is exact and case-sensitive, so "alwaysoverwrite" throws. A null argument also
		// ends in IllegalArgumentException, since equals(null) is false for every constant.
		for (ConflictResolutionType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
