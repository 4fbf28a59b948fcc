/*
 * Binds a start and end date-time to XML, each paired with a transient flag that records whether a
 * caller assigned it. Each value setter raises its flag, even for null. Each flag setter changes
 * only the flag, so a flag can be cleared while its value stays in place.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RulePredicateDateRange")
public class RulePredicateDateRangeType
{
	@XmlElement(name = "EndDateTime")
	protected XMLGregorianCalendar endDateTime;
	@XmlElement(name = "StartDateTime")
	protected XMLGregorianCalendar startDateTime;
	/**
	 * Not mapped to XML. Because JAXB fills fields directly here, unmarshalling leaves both flags
	 * false even when the dates are present.
	 */
	@XmlTransient
	protected boolean endDateTimeSpecified;
	@XmlTransient
	protected boolean startDateTimeSpecified;

	public XMLGregorianCalendar getEndDateTime()
	{
		return endDateTime;
	}

	public void setEndDateTime(XMLGregorianCalendar value)
	{
		this.endDateTime = value;
		this.endDateTimeSpecified = true;
	}

	public XMLGregorianCalendar getStartDateTime()
	{
		return startDateTime;
	}

	public void setStartDateTime(XMLGregorianCalendar value)
	{
		this.startDateTime = value;
		this.startDateTimeSpecified = true;
	}

	/**
	 * isEndDateTimeSpecified and getEndDateTimeSpecified read the same field. The start flag has
	 * the same pair of readers.
	 */
	public boolean isEndDateTimeSpecified()
	{
		return endDateTimeSpecified;
	}

	public boolean getEndDateTimeSpecified()
	{
		return endDateTimeSpecified;
	}

	public void setEndDateTimeSpecified(boolean value)
	{
		this.endDateTimeSpecified = value;
	}

	public boolean isStartDateTimeSpecified()
	{
		return startDateTimeSpecified;
	}

	public boolean getStartDateTimeSpecified()
	{
		return startDateTimeSpecified;
	}

	public void setStartDateTimeSpecified(boolean value)
	{
		this.startDateTimeSpecified = value;
	}
}
