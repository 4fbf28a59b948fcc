/*
 * Maps the five task status names of the schema to enum constants. Each constant keeps its XML
 * name, which value() returns and fromValue looks up.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TaskStatusType")
@XmlEnum
public enum TaskStatusType
{
	@XmlEnumValue("NotStarted")
	NOT_STARTED("NotStarted"),
	@XmlEnumValue("InProgress")
	IN_PROGRESS("InProgress"),
	@XmlEnumValue("Completed")
	COMPLETED("Completed"),
	@XmlEnumValue("WaitingOnOthers")
	WAITING_ON_OTHERS("WaitingOnOthers"),
	@XmlEnumValue("Deferred")
	DEFERRED("Deferred");

	private final String value;

	TaskStatusType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static TaskStatusType fromValue(String v)
	{
		// Linear search over all five constants with exact, case-sensitive matching.
		// fromValue("InProgress") returns IN_PROGRESS, while "inprogress" or null throws
		// IllegalArgumentException.
		for (TaskStatusType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
