/*
 * Lists the named property sets that the schema's DistinguishedPropertySet type accepts, pairing
 * each constant with its mixed-case schema string. JAXB uses the @XmlEnumValue strings for XML,
 * and value() and fromValue give code the same mapping in both directions.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DistinguishedPropertySet")
@XmlEnum
public enum DistinguishedPropertySetType
{
	@XmlEnumValue("InternetHeaders")
	INTERNET_HEADERS("InternetHeaders"),

	@XmlEnumValue("Address")
	ADDRESS("Address"),

	@XmlEnumValue("Appointment")
	APPOINTMENT("Appointment"),

	@XmlEnumValue("CalendarAssistant")
	CALENDAR_ASSISTANT("CalendarAssistant"),

	@XmlEnumValue("Common")
	COMMON("Common"),

	@XmlEnumValue("Meeting")
	MEETING("Meeting"),

	@XmlEnumValue("PublicStrings")
	PUBLIC_STRINGS("PublicStrings"),

	@XmlEnumValue("Sharing")
	SHARING("Sharing"),

	@XmlEnumValue("Task")
	TASK("Task"),

	@XmlEnumValue("UnifiedMessaging")
	UNIFIED_MESSAGING("UnifiedMessaging");

	private final String value;

	DistinguishedPropertySetType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static DistinguishedPropertySetType fromValue(String v)
	{
		// Matching is case-sensitive, so "Task" maps to TASK but "task" reaches the
		// IllegalArgumentException, as does null.
		for (DistinguishedPropertySetType c : values())
		{
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}
}
