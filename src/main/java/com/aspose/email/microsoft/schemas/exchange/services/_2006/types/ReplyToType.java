/*
 * Lists the mailboxes of a ReplyTo element as repeated Mailbox children.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReplyTo")
public class ReplyToType
{
	@XmlElement(name = "Mailbox")
	protected List<EmailAddressType> mailbox;

	/**
	 * There is no lazy creation here: the getter returns null until setMailbox or unmarshalling
	 * supplies a list, so callers must check before adding.
	 */
	public List<EmailAddressType> getMailbox()
	{
		return mailbox;
	}

	public void setMailbox(List<EmailAddressType> value)
	{
		this.mailbox = value;
	}
}
