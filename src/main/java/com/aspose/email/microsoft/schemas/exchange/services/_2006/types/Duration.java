package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Duration")
public class Duration
{
	@XmlElement(name = "EndTime")
	protected String endTime;
	@XmlElement(name = "StartTime")
	protected String startTime;

	public String getEndTime()
	{
		return endTime;
	}

	public void setEndTime(String value)
	{
		this.endTime = value;
	}

	public String getStartTime()
	{
		return startTime;
	}

	public void setStartTime(String value)
	{
		this.startTime = value;
	}
}
