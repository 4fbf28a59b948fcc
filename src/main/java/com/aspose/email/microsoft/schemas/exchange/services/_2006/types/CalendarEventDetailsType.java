/*
 * Binds the CalendarEventDetails schema type with Location and Subject string elements. Either may
 * be null, and JAXB then omits that element; the accessors store and return the strings unchanged.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarEventDetails")
public class CalendarEventDetailsType
{
	@XmlElement(name = "Location")
	protected String location;
	@XmlElement(name = "Subject")
	protected String subject;

	public String getLocation()
	{
		return location;
	}

	public void setLocation(String value)
	{
		this.location = value;
	}

	public String getSubject()
	{
		return subject;
	}

	public void setSubject(String value)
	{
		this.subject = value;
	}
}
