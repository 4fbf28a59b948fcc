package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Only "PrivateDL" and "Mailbox" round-trip. fromValue is case-sensitive and throws
 * IllegalArgumentException for anything else, null included.
 */
@XmlType(name = "MailboxType")
@XmlEnum
public enum MailboxTypeType
{
	@XmlEnumValue("PrivateDL")
	PRIVATE_DL("PrivateDL"),

	@XmlEnumValue("Mailbox")
	MAILBOX("Mailbox");

	private final String value;

	MailboxTypeType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static MailboxTypeType fromValue(String v)
	{
		for (MailboxTypeType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
