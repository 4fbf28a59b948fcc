/*
 * Wraps the repeated CalendarEvent element as a list that is created lazily, so callers can add
 * events through the getter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarEventArray")
public class CalendarEventArrayType
{
	@XmlElement(name = "CalendarEvent")
	protected List<CalendarEvent> calendarEvent;

	public List<CalendarEvent> getCalendarEvent()
	{
		// Because of the lazy creation, the getter never returns null, even after
		// setCalendarEvent(null). The returned list is the stored field, so anything added to it
		// is marshalled.
		if (calendarEvent == null)
			calendarEvent = new ArrayList<CalendarEvent>();
		return this.calendarEvent;
	}

	public void setCalendarEvent(List<CalendarEvent> value)
	{
		this.calendarEvent = value;
	}
}
