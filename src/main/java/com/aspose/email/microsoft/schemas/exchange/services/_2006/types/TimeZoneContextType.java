/*
 * Wraps one TimeZoneDefinitionType as the TimeZoneDefinition XML element, mapped by JAXB from the
 * field. The getter returns null until the setter stores a value.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeZoneContext")
public class TimeZoneContextType
{
	@XmlElement(name = "TimeZoneDefinition")
	protected TimeZoneDefinitionType timeZoneDefinition;

	public TimeZoneDefinitionType getTimeZoneDefinition()
	{
		return timeZoneDefinition;
	}

	public void setTimeZoneDefinition(TimeZoneDefinitionType value)
	{
		this.timeZoneDefinition = value;
	}
}
