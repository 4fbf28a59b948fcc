/*
 * Maps day names between XML text and Java constants: the seven single days plus three group
 * values.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DayOfWeek")
@XmlEnum
public enum DayOfWeekType
{
	@XmlEnumValue("Sunday")
	SUNDAY("Sunday"),
	@XmlEnumValue("Monday")
	MONDAY("Monday"),
	@XmlEnumValue("Tuesday")
	TUESDAY("Tuesday"),
	@XmlEnumValue("Wednesday")
	WEDNESDAY("Wednesday"),
	@XmlEnumValue("Thursday")
	THURSDAY("Thursday"),
	@XmlEnumValue("Friday")
	FRIDAY("Friday"),
	@XmlEnumValue("Saturday")
	SATURDAY("Saturday"),
	/**
	 * The last three constants are not single calendar days. An ordinal() past SATURDAY (6)
	 * therefore does not index a weekday: DAY is 7.
	 */
	@XmlEnumValue("Day")
	DAY("Day"),
	@XmlEnumValue("Weekday")
	WEEKDAY("Weekday"),
	@XmlEnumValue("WeekendDay")
	WEEKEND_DAY("WeekendDay");

	private final String value;

	DayOfWeekType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static DayOfWeekType fromValue(String v)
	{
		for (DayOfWeekType c : values())
		{
			// The match is exact and case-sensitive: "Monday" gives MONDAY, while "monday" throws.
			if (c.value.equals(v))
				return c;
		}
		// Also reached for null input, since no stored value equals null.
		throw new IllegalArgumentException(v);
	}
}
