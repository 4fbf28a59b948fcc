/*
 * Pairs a ContactItemType with an EmailAddressType as the Contact and Mailbox children of a
 * Resolution element. The two fields are independent, and either may be null, which omits that
 * child.
 */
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
	protected ContactItemType contact;
	@XmlElement(name = "Mailbox")
	protected EmailAddressType mailbox;

	public ContactItemType getContact()
	{
		return contact;
	}

	public void setContact(ContactItemType value)
	{
		this.contact = value;
	}

	public EmailAddressType getMailbox()
	{
		return mailbox;
	}

	public void setMailbox(EmailAddressType value)
	{
		this.mailbox = value;
	}
}
