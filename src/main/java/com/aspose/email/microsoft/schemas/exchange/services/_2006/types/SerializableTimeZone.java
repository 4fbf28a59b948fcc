/*
 * Holds a time zone as three XML elements, Bias, DaylightTime and StandardTime, that JAXB reads
 * and writes straight from the fields. The getters and setters only pass values through and check
 * nothing.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SerializableTimeZone")
public class SerializableTimeZone
{
	/**
	 * An Integer rather than an int, so it can stay null, and JAXB leaves a null field out of the
	 * XML.
	 */
	@XmlElement(name = "Bias")
	protected Integer bias;
	@XmlElement(name = "DaylightTime")
	protected SerializableTimeZoneTime daylightTime;
	@XmlElement(name = "StandardTime")
	protected SerializableTimeZoneTime standardTime;

	public Integer getBias()
	{
		return bias;
	}

	public void setBias(Integer value)
	{
		this.bias = value;
	}

	public SerializableTimeZoneTime getDaylightTime()
	{
		return daylightTime;
	}

	public void setDaylightTime(SerializableTimeZoneTime value)
	{
		this.daylightTime = value;
	}

	public SerializableTimeZoneTime getStandardTime()
	{
		return standardTime;
	}

	public void setStandardTime(SerializableTimeZoneTime value)
	{
		this.standardTime = value;
	}
}
