/*
 * Binds one working period: a set of days of the week, and start and end times counted in minutes.
 * The day list is created lazily. The times are Integer rather than int, so an absent element
 * reads as null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkingPeriod")
public class WorkingPeriod
{
	/**
	 * XmlList writes all the days as one DayOfWeek element whose text is their values separated by
	 * whitespace, rather than one element per day.
	 */
	@XmlElement(name = "DayOfWeek")
	@XmlList
	protected List<DayOfWeekType> dayOfWeek;
	@XmlElement(name = "EndTimeInMinutes")
	protected Integer endTimeInMinutes;
	@XmlElement(name = "StartTimeInMinutes")
	protected Integer startTimeInMinutes;

	public List<DayOfWeekType> getDayOfWeek()
	{
		if (dayOfWeek == null)
			dayOfWeek = new ArrayList<DayOfWeekType>();
		return this.dayOfWeek;
	}

	public void setDayOfWeek(List<DayOfWeekType> value)
	{
		this.dayOfWeek = value;
	}

	public Integer getEndTimeInMinutes()
	{
		return endTimeInMinutes;
	}

	public void setEndTimeInMinutes(Integer value)
	{
		this.endTimeInMinutes = value;
	}

	public Integer getStartTimeInMinutes()
	{
		return startTimeInMinutes;
	}

	public void setStartTimeInMinutes(Integer value)
	{
		this.startTimeInMinutes = value;
	}
}
