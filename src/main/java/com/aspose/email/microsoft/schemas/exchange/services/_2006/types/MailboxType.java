/*
 * Names one mailbox entry by an item id and a kind from MailboxTypeType. JAXB binds both fields
 * directly, and a null field produces no element on output.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mailbox")
public class MailboxType
{
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;
	@XmlElement(name = "MailboxType")
	protected MailboxTypeType mailboxType;

	public ItemIdType getItemId()
	{
		return itemId;
	}

	public void setItemId(ItemIdType value)
	{
		this.itemId = value;
	}

	public MailboxTypeType getMailboxType()
	{
		return mailboxType;
	}

	public void setMailboxType(MailboxTypeType value)
	{
		this.mailboxType = value;
	}
}
