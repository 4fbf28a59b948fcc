/*
 * Maps the five ConnectionFailureCause schema strings to enum constants, from None to Other.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ConnectionFailureCause")
@XmlEnum
public enum ConnectionFailureCauseType
{
	@XmlEnumValue("None")
	NONE("None"),
	@XmlEnumValue("UserBusy")
	USER_BUSY("UserBusy"),
	@XmlEnumValue("NoAnswer")
	NO_ANSWER("NoAnswer"),
	@XmlEnumValue("Unavailable")
	UNAVAILABLE("Unavailable"),
	@XmlEnumValue("Other")
	OTHER("Other");

	private final String value;

	ConnectionFailureCauseType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Exact, case-sensitive scan of the five constants: "NoAnswer" returns NO_ANSWER, while
	 * "noanswer" or null throws IllegalArgumentException carrying the input.
	 */
	public static ConnectionFailureCauseType fromValue(String v)
	{
		for (ConnectionFailureCauseType c : ConnectionFailureCauseType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
