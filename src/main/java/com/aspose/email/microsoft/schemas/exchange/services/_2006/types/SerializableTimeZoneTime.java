/*
 * Holds the data of one DaylightTime or StandardTime element of SerializableTimeZone as six XML
 * elements that JAXB maps straight from the fields. The getters and setters pass values through
 * unchecked.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SerializableTimeZoneTime")
public class SerializableTimeZoneTime
{
	@XmlElement(name = "Bias")
	protected Integer bias;
	@XmlElement(name = "DayOfWeek")
	protected DayOfWeekType dayOfWeek;
	/**
	 * dayOrder and month are primitive shorts, so they default to 0 and are always written, unlike
	 * the nullable bias.
	 */
	@XmlElement(name = "DayOrder")
	protected short dayOrder;
	@XmlElement(name = "Month")
	protected short month;
	/**
	 * Time and Year are kept as raw strings, and no format is checked here.
	 */
	@XmlElement(name = "Time")
	protected String time;
	@XmlElement(name = "Year")
	protected String year;

	public Integer getBias()
	{
		return bias;
	}

	public void setBias(Integer value)
	{
		this.bias = value;
	}

	public DayOfWeekType getDayOfWeek()
	{
		return dayOfWeek;
	}

	public void setDayOfWeek(DayOfWeekType value)
	{
		this.dayOfWeek = value;
	}

	public short getDayOrder()
	{
		return dayOrder;
	}

	public void setDayOrder(short value)
	{
		this.dayOrder = value;
	}

	public short getMonth()
	{
		return month;
	}

	public void setMonth(short value)
	{
		this.month = value;
	}

	public String getTime()
	{
		return time;
	}

	public void setTime(String value)
	{
		this.time = value;
	}

	public String getYear()
	{
		return year;
	}

	public void setYear(String value)
	{
		this.year = value;
	}
}
