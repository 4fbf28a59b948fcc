/*
 * Collection of recipient mailboxes bound to Mailbox elements, held in a list the getter creates
 * lazily.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRecipients")
public class ArrayOfRecipientsType
{
	@XmlElement(name = "Mailbox")
	protected List<EmailAddressType> mailbox;

	public List<EmailAddressType> getMailbox()
	{
		if (mailbox == null)
			mailbox = new ArrayList<EmailAddressType>();
		return this.mailbox;
	}

	/**
	 * Stores the caller's list by reference; null makes the next getMailbox call return a new
	 * empty list.
	 */
	public void setMailbox(List<EmailAddressType> value)
	{
		this.mailbox = value;
	}
}
