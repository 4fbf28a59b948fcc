/*
 * Holds the one input of a GetInboxRulesRequest, a mailbox SMTP address string. It is written as
 * MailboxSmtpAddress when set and left out when null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetInboxRulesRequest")
public class GetInboxRulesRequestType
{
	@XmlElement(name = "MailboxSmtpAddress")
	protected String mailboxSmtpAddress;

	public String getMailboxSmtpAddress()
	{
		return mailboxSmtpAddress;
	}

	public void setMailboxSmtpAddress(String value)
	{
		this.mailboxSmtpAddress = value;
	}
}
