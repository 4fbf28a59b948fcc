/*
 * Holds a time zone definition as Id and Name strings plus a list of nested TimeZoneDefinitionType
 * elements, so definitions can nest to any depth. JAXB maps all three from the fields.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeZoneDefinition")
public class TimeZoneDefinitionType
{
	@XmlElement(name = "Id")
	protected String id;
	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "TimeZoneDefinition")
	protected List<TimeZoneDefinitionType> timeZoneDefinition;

	public String getId()
	{
		return id;
	}

	public void setId(String value)
	{
		this.id = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	/**
	 * Creates an empty list on first use, so it never returns null. The caller adds nested
	 * definitions to the stored list directly.
	 */
	public List<TimeZoneDefinitionType> getTimeZoneDefinition()
	{
		if (timeZoneDefinition == null)
			timeZoneDefinition = new ArrayList<TimeZoneDefinitionType>();
		return this.timeZoneDefinition;
	}

	public void setTimeZoneDefinition(List<TimeZoneDefinitionType> value)
	{
		this.timeZoneDefinition = value;
	}
}
