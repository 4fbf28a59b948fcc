/*
 * Maps each of the eleven FlaggedForAction schema strings, from Any to Review, to a constant; JAXB
 * uses the @XmlEnumValue strings, and value() and fromValue expose them to code.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FlaggedForAction")
@XmlEnum
public enum FlaggedForActionType
{
	@XmlEnumValue("Any")
	ANY("Any"),

	@XmlEnumValue("Call")
	CALL("Call"),

	@XmlEnumValue("DoNotForward")
	DO_NOT_FORWARD("DoNotForward"),

	@XmlEnumValue("FollowUp")
	FOLLOW_UP("FollowUp"),

	/**
	 * The string is "Fyi", not "FYI", and fromValue is case-sensitive, so "FYI" throws.
	 */
	@XmlEnumValue("Fyi")
	FYI("Fyi"),

	@XmlEnumValue("Forward")
	FORWARD("Forward"),

	@XmlEnumValue("NoResponseNecessary")
	NO_RESPONSE_NECESSARY("NoResponseNecessary"),

	@XmlEnumValue("Read")
	READ("Read"),

	@XmlEnumValue("Reply")
	REPLY("Reply"),

	/**
	 * REPLY and REPLY_TO_ALL are distinct, and "ReplyToAll" never matches REPLY.
	 */
	@XmlEnumValue("ReplyToAll")
	REPLY_TO_ALL("ReplyToAll"),

	@XmlEnumValue("Review")
	REVIEW("Review");

	private final String value;

	FlaggedForActionType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static FlaggedForActionType fromValue(String v)
	{
		for (FlaggedForActionType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
