/*
 * Lists the notification event kinds. Each constant carries its schema name both in @XmlEnumValue
 * and in a field, so value() and fromValue() convert between constant and text without JAXB.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NotificationEventType")
@XmlEnum
public enum NotificationEventTypeType
{
	@XmlEnumValue("CopiedEvent")
	COPIED_EVENT("CopiedEvent"),

	@XmlEnumValue("CreatedEvent")
	CREATED_EVENT("CreatedEvent"),

	@XmlEnumValue("DeletedEvent")
	DELETED_EVENT("DeletedEvent"),

	@XmlEnumValue("FreeBusyChangedEvent")
	FREE_BUSY_CHANGED_EVENT("FreeBusyChangedEvent"),

	@XmlEnumValue("ModifiedEvent")
	MODIFIED_EVENT("ModifiedEvent"),

	@XmlEnumValue("MovedEvent")
	MOVED_EVENT("MovedEvent"),

	@XmlEnumValue("NewMailEvent")
	NEW_MAIL_EVENT("NewMailEvent");

	private final String value;

	NotificationEventTypeType(String v)
	{
		value = v;
	}

	/** The name of the value in the schema. */
	public String value()
	{
		return value;
	}

	/** The constant whose schema name is the given one. */
	public static NotificationEventTypeType fromValue(String v)
	{
		for (NotificationEventTypeType c : values())
		{
			// The match is exact and case-sensitive: "NewMailEvent" gives NEW_MAIL_EVENT, but
			// "newmailevent" matches nothing.
			if (c.value.equals(v))
				return c;
		}
		// Reached for unknown text, and also for null because equals(null) is false for every
		// constant; the input becomes the exception message.
		throw new IllegalArgumentException(v);
	}
}
