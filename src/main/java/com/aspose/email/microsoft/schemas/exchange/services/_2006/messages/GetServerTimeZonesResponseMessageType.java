/*
 * Adds a TimeZoneDefinitions element, a single TimeZoneDefinitionType, to ResponseMessageType. The
 * element is bound by JAXB through the field, with plain pass-through accessors.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServerTimeZonesResponseMessage")
public class GetServerTimeZonesResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "TimeZoneDefinitions")
	protected TimeZoneDefinitionType timeZoneDefinitions;

	public TimeZoneDefinitionType getTimeZoneDefinitions()
	{
		return timeZoneDefinitions;
	}

	public void setTimeZoneDefinitions(TimeZoneDefinitionType value)
	{
		this.timeZoneDefinitions = value;
	}
}
