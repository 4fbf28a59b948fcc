/*
 * Pairs a display Name with an EmailAddressType, written by JAXB as the EmailAddress and Name
 * children of a RecipientAddress element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecipientAddress")
public class RecipientAddressType
{
	/**
	 * Either part may be null and is then left out; nothing checks that the name and the address
	 * belong together.
	 */
	@XmlElement(name = "EmailAddress")
	protected EmailAddressType emailAddress;
	@XmlElement(name = "Name")
	protected String name;

	public EmailAddressType getEmailAddress()
	{
		return emailAddress;
	}

	public void setEmailAddress(EmailAddressType value)
	{
		this.emailAddress = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}
}
