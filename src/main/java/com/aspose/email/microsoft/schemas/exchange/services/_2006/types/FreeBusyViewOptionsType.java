/*
 * Holds the options of a free/busy request: a time window, plus the requested view, which is kept
 * as raw child elements rather than a typed field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyViewOptions")
public class FreeBusyViewOptionsType
{
	/**
	 * The lax any-element mapping puts each unmapped child here. It becomes a bound object when
	 * JAXB knows the element name and a DOM element otherwise, which is why the list holds Object.
	 */
	@XmlAnyElement(lax = true)
	protected List<Object> requestedView;
	@XmlElement(name = "TimeWindow")
	protected Duration timeWindow;

	/**
	 * The list is created on first call, so callers can add a view directly.
	 */
	public List<Object> getRequestedView()
	{
		if (requestedView == null)
			requestedView = new ArrayList<Object>();
		return this.requestedView;
	}

	public void setRequestedView(List<Object> value)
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
