/*
 * Binds the ConnectingSID schema type: four optional string elements, each with a plain getter and
 * setter. Nothing here checks which of them is set or whether a string is well formed.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConnectingSID")
public class ConnectingSIDType
{
	@XmlElement(name = "PrimarySmtpAddress")
	protected String primarySmtpAddress;
	@XmlElement(name = "PrincipalName")
	protected String principalName;
	/**
	 * The field is named sID while its accessors are getSID and setSID. The XML element name comes
	 * from the annotation, not from the field name.
	 */
	@XmlElement(name = "SID")
	protected String sID;
	@XmlElement(name = "SmtpAddress")
	protected String smtpAddress;

	public String getPrimarySmtpAddress()
	{
		return primarySmtpAddress;
	}

	public void setPrimarySmtpAddress(String value)
	{
		this.primarySmtpAddress = value;
	}

	public String getPrincipalName()
	{
		return principalName;
	}

	public void setPrincipalName(String value)
	{
		this.principalName = value;
	}

	public String getSID()
	{
		return sID;
	}

	public void setSID(String value)
	{
		this.sID = value;
	}

	public String getSmtpAddress()
	{
		return smtpAddress;
	}

	public void setSmtpAddress(String value)
	{
		this.smtpAddress = value;
	}
}
