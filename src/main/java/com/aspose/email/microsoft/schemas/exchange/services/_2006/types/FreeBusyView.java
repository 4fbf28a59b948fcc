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
	protected Boolean calendarEventArray;
	@XmlElement(name = "WorkingHours")
	protected SerializableTimeZone workingHours;

	public Boolean getCalendarEventArray()
	{
		return calendarEventArray;
	}

	public void setCalendarEventArray(Boolean value)
	{
		this.calendarEventArray = value;
	}

	public SerializableTimeZone getWorkingHours()
	{
		return workingHours;
	}

	public void setWorkingHours(SerializableTimeZone value)
	{
		this.workingHours = value;
	}
}
