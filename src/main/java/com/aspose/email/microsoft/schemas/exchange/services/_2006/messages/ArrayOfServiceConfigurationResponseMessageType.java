/*
 * Wrapper that JAXB fills with a list of service configuration response messages, one
 * ServiceConfigurationResponseMessageType element per entry.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServiceConfigurationResponseMessageType")
public class ArrayOfServiceConfigurationResponseMessageType
{
	@XmlElement(name = "ServiceConfigurationResponseMessageType")
	protected List<ServiceConfigurationResponseMessageType> serviceConfigurationResponseMessageType;

	public List<ServiceConfigurationResponseMessageType> getServiceConfigurationResponseMessageType()
	{
		// Creates an empty list on first call, so the getter never returns null and callers can
		// fill the list in place.
		if (serviceConfigurationResponseMessageType == null)
			serviceConfigurationResponseMessageType = new ArrayList<ServiceConfigurationResponseMessageType>();
		return this.serviceConfigurationResponseMessageType;
	}
}
