/*
 * Maps the twelve CalendarPermissionLevel schema strings to enum constants. value() returns a
 * constant's string, and fromValue reverses that lookup.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CalendarPermissionLevel")
@XmlEnum
public enum CalendarPermissionLevelType
{
	@XmlEnumValue("None")
	NONE("None"),
	@XmlEnumValue("Owner")
	OWNER("Owner"),
	@XmlEnumValue("PublishingEditor")
	PUBLISHING_EDITOR("PublishingEditor"),
	@XmlEnumValue("Editor")
	EDITOR("Editor"),
	@XmlEnumValue("PublishingAuthor")
	PUBLISHING_AUTHOR("PublishingAuthor"),
	@XmlEnumValue("Author")
	AUTHOR("Author"),
	/**
	 * The schema string is spelled NoneditingAuthor with a lowercase e, so
	 * fromValue("NonEditingAuthor") finds no match.
	 */
	@XmlEnumValue("NoneditingAuthor")
	NONEDITING_AUTHOR("NoneditingAuthor"),
	@XmlEnumValue("Reviewer")
	REVIEWER("Reviewer"),
	@XmlEnumValue("Contributor")
	CONTRIBUTOR("Contributor"),
	@XmlEnumValue("FreeBusyTimeOnly")
	FREE_BUSY_TIME_ONLY("FreeBusyTimeOnly"),
	@XmlEnumValue("FreeBusyTimeAndSubjectAndLocation")
	FREE_BUSY_TIME_AND_SUBJECT_AND_LOCATION("FreeBusyTimeAndSubjectAndLocation"),
	@XmlEnumValue("Custom")
	CUSTOM("Custom");

	private final String value;

	CalendarPermissionLevelType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Walks all twelve constants in declaration order and returns the first whose string equals v
	 * exactly; since the strings are distinct, at most one can match. For example, "Reviewer"
	 * returns REVIEWER, while "reviewer" or null throws IllegalArgumentException carrying the
	 * input.
	 */
	public static CalendarPermissionLevelType fromValue(String v)
	{
		for (CalendarPermissionLevelType c : CalendarPermissionLevelType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
