/*
 * Binds one CalendarEvent schema element: a free/busy status, optional details, and start and end
 * times kept as XMLGregorianCalendar values. The accessors read and write the fields directly, so
 * nothing checks that the start precedes the end or that any element is present.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarEvent")
public class CalendarEvent
{
	@XmlElement(name = "BusyType")
	protected LegacyFreeBusyType busyType;
	@XmlElement(name = "CalendarEventDetails")
	protected CalendarEventDetailsType calendarEventDetails;
	/**
	 * Unset fields stay null, and with field access JAXB leaves a null element out of the output
	 * instead of writing an empty one.
	 */
	@XmlElement(name = "EndTime")
	protected XMLGregorianCalendar endTime;
	@XmlElement(name = "StartTime")
	protected XMLGregorianCalendar startTime;

	public LegacyFreeBusyType getBusyType()
	{
		return busyType;
	}

	public void setBusyType(LegacyFreeBusyType value)
	{
		this.busyType = value;
	}

	public CalendarEventDetailsType getCalendarEventDetails()
	{
		return calendarEventDetails;
	}

	public void setCalendarEventDetails(CalendarEventDetailsType value)
	{
		this.calendarEventDetails = value;
	}

	public XMLGregorianCalendar getEndTime()
	{
		return endTime;
	}

	public void setEndTime(XMLGregorianCalendar value)
	{
		this.endTime = value;
	}

	public XMLGregorianCalendar getStartTime()
	{
		return startTime;
	}

	public void setStartTime(XMLGregorianCalendar value)
	{
		this.startTime = value;
	}
}
