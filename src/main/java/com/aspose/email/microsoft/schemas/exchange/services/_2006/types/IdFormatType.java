package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the two IdFormat names to constants.
 */
@XmlType(name = "IdFormat")
@XmlEnum
public enum IdFormatType
{
	@XmlEnumValue("EwsId")
	EWS_ID("EwsId"),

	@XmlEnumValue("HexEntryId")
	HEX_ENTRY_ID("HexEntryId");

	private final String value;

	IdFormatType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static IdFormatType fromValue(String v)
	{
		for (IdFormatType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		// Case-sensitive match, so a null or unknown name throws IllegalArgumentException.
		throw new IllegalArgumentException(v);
	}
}
