package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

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
	protected Boolean serviceConfigurationResponseMessageType;
	@XmlAnyElement(lax = true)
	protected Object unifiedMessagingConfiguration;

	public Boolean getServiceConfigurationResponseMessageType()
	{
		return serviceConfigurationResponseMessageType;
	}

	public void setServiceConfigurationResponseMessageType(Boolean value)
	{
		this.serviceConfigurationResponseMessageType = value;
	}

	public Object getUnifiedMessagingConfiguration()
	{
		return unifiedMessagingConfiguration;
	}

	public void setUnifiedMessagingConfiguration(Object value)
	{
		this.unifiedMessagingConfiguration = value;
	}
}
