/*
 * Holds a single ConnectingSID child element, exposed through one getter and setter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeImpersonation")
public class ExchangeImpersonationType
{
	/**
	 * Null when absent, in which case no ConnectingSID element is written.
	 */
	@XmlElement(name = "ConnectingSID")
	protected ConnectingSIDType connectingSID;

	public ConnectingSIDType getConnectingSID()
	{
		return connectingSID;
	}

	public void setConnectingSID(ConnectingSIDType value)
	{
		this.connectingSID = value;
	}
}
