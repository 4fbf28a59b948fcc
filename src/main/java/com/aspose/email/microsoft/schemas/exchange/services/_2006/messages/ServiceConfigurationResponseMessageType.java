/*
 * Extends the common response message with a list of entries of this same type, so entries may
 * nest, and with a unified messaging configuration taken through any-element binding.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnifiedMessageServiceConfiguration;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceConfigurationResponseMessage")
public class ServiceConfigurationResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "ServiceConfigurationResponseMessageType")
	protected List<ServiceConfigurationResponseMessageType> serviceConfigurationResponseMessageType;
	/**
	 * Filled from a child element that JAXB can match to a known class, because the field uses lax
	 * any-element binding instead of a fixed element name.
	 */
	@XmlAnyElement(lax = true)
	protected UnifiedMessageServiceConfiguration unifiedMessagingConfiguration;

	/**
	 * Creates an empty list on the first call and returns the live list, and entries are added to
	 * it directly.
	 */
	public List<ServiceConfigurationResponseMessageType> getServiceConfigurationResponseMessageType()
	{
		if (serviceConfigurationResponseMessageType == null)
			serviceConfigurationResponseMessageType = new ArrayList<ServiceConfigurationResponseMessageType>();
		return this.serviceConfigurationResponseMessageType;
	}

	public void setServiceConfigurationResponseMessageType(List<ServiceConfigurationResponseMessageType> value)
	{
		this.serviceConfigurationResponseMessageType = value;
	}

	public UnifiedMessageServiceConfiguration getUnifiedMessagingConfiguration()
	{
		return unifiedMessagingConfiguration;
	}

	public void setUnifiedMessagingConfiguration(UnifiedMessageServiceConfiguration value)
	{
		this.unifiedMessagingConfiguration = value;
	}
}
