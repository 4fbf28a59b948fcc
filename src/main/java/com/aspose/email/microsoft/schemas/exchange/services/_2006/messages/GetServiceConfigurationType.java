/*
 * Holds the RequestedConfiguration element of a GetServiceConfiguration request as one
 * ArrayOfServiceConfigurationType object. It is omitted while null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServiceConfiguration")
public class GetServiceConfigurationType
{
	@XmlElement(name = "RequestedConfiguration")
	protected ArrayOfServiceConfigurationType requestedConfiguration;

	public ArrayOfServiceConfigurationType getRequestedConfiguration()
	{
		return requestedConfiguration;
	}

	public void setRequestedConfiguration(ArrayOfServiceConfigurationType value)
	{
		this.requestedConfiguration = value;
	}
}
