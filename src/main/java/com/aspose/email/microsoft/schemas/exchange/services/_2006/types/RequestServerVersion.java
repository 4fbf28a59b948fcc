/*
 * Holds one ExchangeVersionType value as the Version child element of a RequestServerVersion type;
 * a null version leaves that element out.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestServerVersion")
public class RequestServerVersion
{
	@XmlElement(name = "Version")
	protected ExchangeVersionType version;

	public ExchangeVersionType getVersion()
	{
		return version;
	}

	public void setVersion(ExchangeVersionType value)
	{
		this.version = value;
	}
}
