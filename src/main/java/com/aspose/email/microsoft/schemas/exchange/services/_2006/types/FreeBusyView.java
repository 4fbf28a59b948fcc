/*
 * Carries the calendar events and the working hours of one free/busy result as two optional child
 * elements. JAXB fills both fields directly, and each getter returns null when its element was
 * missing from the XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyView")
public class FreeBusyView
{
	@XmlElement(name = "CalendarEventArray")
	protected CalendarEventArrayType calendarEventArray;
	@XmlElement(name = "WorkingHours")
	protected WorkingHoursType workingHours;

	public CalendarEventArrayType getCalendarEventArray()
	{
		return calendarEventArray;
	}

	public void setCalendarEventArray(CalendarEventArrayType value)
	{
		this.calendarEventArray = value;
	}

	public WorkingHoursType getWorkingHours()
	{
		return workingHours;
	}

	public void setWorkingHours(WorkingHoursType value)
	{
		this.workingHours = value;
	}
}
