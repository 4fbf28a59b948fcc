package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplyTo")
public class ReplyToType
{
	@XmlElement(name = "Mailbox")
	protected MailboxType mailbox;

	public MailboxType getMailbox()
	{
		return mailbox;
	}

	public void setMailbox(MailboxType value)
	{
		this.mailbox = value;
	}
}
