/*
 * Maps the four CalendarPermissionReadAccess schema strings, from None to FullDetails, to enum
 * constants, with value() and fromValue converting in each direction.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CalendarPermissionReadAccess")
@XmlEnum
public enum CalendarPermissionReadAccessType
{
	@XmlEnumValue("None")
	NONE("None"),
	@XmlEnumValue("TimeOnly")
	TIME_ONLY("TimeOnly"),
	@XmlEnumValue("TimeAndSubjectAndLocation")
	TIME_AND_SUBJECT_AND_LOCATION("TimeAndSubjectAndLocation"),
	@XmlEnumValue("FullDetails")
	FULL_DETAILS("FullDetails");

	private final String value;

	CalendarPermissionReadAccessType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Exact, case-sensitive lookup: "TimeOnly" gives TIME_ONLY, and any other string, null
	 * included, throws IllegalArgumentException.
	 */
	public static CalendarPermissionReadAccessType fromValue(String v)
	{
		for (CalendarPermissionReadAccessType c : CalendarPermissionReadAccessType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
