package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRecipients")
public class ArrayOfRecipientsType
{
	@XmlElement(name = "Mailbox")
	protected String mailbox;

	public String getMailbox()
	{
		return mailbox;
	}

	public void setMailbox(String value)
	{
		this.mailbox = value;
	}
}
