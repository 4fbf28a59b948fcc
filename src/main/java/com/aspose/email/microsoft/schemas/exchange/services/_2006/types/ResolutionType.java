package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Resolution")
public class ResolutionType
{
	@XmlElement(name = "Contact")
	protected Boolean contact;
	@XmlElement(name = "Mailbox")
	protected Boolean mailbox;

	public Boolean getContact()
	{
		return contact;
	}

	public void setContact(Boolean value)
	{
		this.contact = value;
	}

	public Boolean getMailbox()
	{
		return mailbox;
	}

	public void setMailbox(Boolean value)
	{
		this.mailbox = value;
	}
}
