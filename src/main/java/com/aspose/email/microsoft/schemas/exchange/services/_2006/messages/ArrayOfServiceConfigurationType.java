package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServiceConfiguration")
public class ArrayOfServiceConfigurationType
{
	@XmlElement(name = "ConfigurationName")
	protected String configurationName;

	public String getConfigurationName()
	{
		return configurationName;
	}

	public void setConfigurationName(String value)
	{
		this.configurationName = value;
	}
}
