package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchableMailbox")
public class SearchableMailboxType
{
	@XmlElement(name = "DisplayName")
	protected String displayName;
	@XmlElement(name = "PrimarySmtpAddress")
	protected String primarySmtpAddress;

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String value)
	{
		this.displayName = value;
	}

	public String getPrimarySmtpAddress()
	{
		return primarySmtpAddress;
	}

	public void setPrimarySmtpAddress(String value)
	{
		this.primarySmtpAddress = value;
	}
}
