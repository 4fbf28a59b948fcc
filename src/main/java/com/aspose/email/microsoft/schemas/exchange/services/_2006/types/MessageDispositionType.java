package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MessageDisposition")
@XmlEnum
public enum MessageDispositionType
{
	@XmlEnumValue("SendAndSaveCopy")
	SEND_AND_SAVE_COPY("SendAndSaveCopy"),

	@XmlEnumValue("SaveOnly")
	SAVE_ONLY("SaveOnly");

	private final String value;

	MessageDispositionType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static MessageDispositionType fromValue(String v)
	{
		// Looks up the exact schema name, so "SaveOnly" gives SAVE_ONLY. "saveonly", an unknown
		// name or null throws IllegalArgumentException.
		for (MessageDispositionType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
