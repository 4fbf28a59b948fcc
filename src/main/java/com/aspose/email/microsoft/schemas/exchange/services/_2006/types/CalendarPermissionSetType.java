/*
 * Wraps a single CalendarPermissions element that holds one CalendarPermissionType; the
 * CalendarPermission entries live in that object's list, not here. The getter and setter pass the
 * reference through unchanged.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarPermissionSet")
public class CalendarPermissionSetType
{
	@XmlElement(name = "CalendarPermissions")
	protected CalendarPermissionType calendarPermissions;

	public CalendarPermissionType getCalendarPermissions()
	{
		return calendarPermissions;
	}

	public void setCalendarPermissions(CalendarPermissionType value)
	{
		this.calendarPermissions = value;
	}
}
