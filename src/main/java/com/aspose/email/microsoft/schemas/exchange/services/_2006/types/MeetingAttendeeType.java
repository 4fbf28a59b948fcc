package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MeetingAttendee")
@XmlEnum
public enum MeetingAttendeeType
{
	@XmlEnumValue("Organizer")
	ORGANIZER("Organizer");

	private final String value;

	MeetingAttendeeType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static MeetingAttendeeType fromValue(String v)
	{
		// The match is exact and case-sensitive. A name with no constant throws
		// IllegalArgumentException, and so does null, since it matches nothing.
		for (MeetingAttendeeType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
