package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyViewOptions")
public class FreeBusyViewOptionsType
{
	@XmlElement(name = "RequestedView")
	protected String requestedView;
	@XmlElement(name = "TimeWindow")
	protected Duration timeWindow;

	public String getRequestedView()
	{
		return requestedView;
	}

	public void setRequestedView(String value)
	{
		this.requestedView = value;
	}

	public Duration getTimeWindow()
	{
		return timeWindow;
	}

	public void setTimeWindow(Duration value)
	{
		this.timeWindow = value;
	}
}
