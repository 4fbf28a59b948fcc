/*
 * Enumerates the eight call states of the PhoneCallState schema type, and each constant carries
 * the exact text JAXB reads and writes. value() gives that text, and fromValue maps text back to a
 * constant.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PhoneCallState")
@XmlEnum
public enum PhoneCallStateType
{
	@XmlEnumValue("Idle")
	IDLE("Idle"),
	@XmlEnumValue("Connecting")
	CONNECTING("Connecting"),
	@XmlEnumValue("Alerted")
	ALERTED("Alerted"),
	@XmlEnumValue("Connected")
	CONNECTED("Connected"),
	@XmlEnumValue("Disconnected")
	DISCONNECTED("Disconnected"),
	@XmlEnumValue("Incoming")
	INCOMING("Incoming"),
	@XmlEnumValue("Transferring")
	TRANSFERRING("Transferring"),
	@XmlEnumValue("Forwarding")
	FORWARDING("Forwarding");

	private final String value;

	PhoneCallStateType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Scans the constants in order and matches case-sensitively: fromValue("Connected") returns
	 * CONNECTED, while "connected" or null matches nothing and throws IllegalArgumentException
	 * carrying the input.
	 */
	public static PhoneCallStateType fromValue(String v)
	{
		for (PhoneCallStateType c : PhoneCallStateType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
