package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ConversationActionType")
@XmlEnum
public enum ConversationActionTypeType
{
	@XmlEnumValue("SetReadState")
	SET_READ_STATE("SetReadState"),

	@XmlEnumValue("Copy")
	COPY("Copy"),

	@XmlEnumValue("Move")
	MOVE("Move"),

	@XmlEnumValue("Delete")
	DELETE("Delete");

	private final String value;

	ConversationActionTypeType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static ConversationActionTypeType fromValue(String v)
	{
		// Exact, case-sensitive match; only "Delete" maps to DELETE. Unknown text or null throws
		// IllegalArgumentException.
		for (ConversationActionTypeType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
