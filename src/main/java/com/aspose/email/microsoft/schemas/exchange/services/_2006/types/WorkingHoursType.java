/*
 * Binds working hours as a time zone plus an array of working periods, each from the child element
 * of the same name. The accessors read and write the fields directly, with no defaults, so either
 * part may be null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkingHours")
public class WorkingHoursType
{
	@XmlElement(name = "TimeZone")
	protected SerializableTimeZone timeZone;
	@XmlElement(name = "WorkingPeriodArray")
	protected WorkingPeriodArrayType workingPeriodArray;

	public SerializableTimeZone getTimeZone()
	{
		return timeZone;
	}

	public void setTimeZone(SerializableTimeZone value)
	{
		this.timeZone = value;
	}

	public WorkingPeriodArrayType getWorkingPeriodArray()
	{
		return workingPeriodArray;
	}

	public void setWorkingPeriodArray(WorkingPeriodArrayType value)
	{
		this.workingPeriodArray = value;
	}
}
