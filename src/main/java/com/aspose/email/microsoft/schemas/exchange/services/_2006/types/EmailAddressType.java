/*
 * Describes a mailbox: the address string, a display Name, its RoutingType, a MailboxType category
 * and an optional ItemId of a stored item, each mapped to its own child element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddressType")
public class EmailAddressType
{
	@XmlElement(name = "EmailAddress")
	protected String emailAddress;
	/**
	 * Null unless the XML carries an ItemId element; nothing links it to the address strings.
	 */
	@XmlElement(name = "ItemId")
	protected ItemIdType itemId;
	/**
	 * Enum-typed, so only the schema strings MailboxTypeType defines map to a constant.
	 */
	@XmlElement(name = "MailboxType")
	protected MailboxTypeType mailboxType;
	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "RoutingType")
	protected String routingType;

	public String getEmailAddress()
	{
		return emailAddress;
	}

	public void setEmailAddress(String value)
	{
		this.emailAddress = value;
	}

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

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	public String getRoutingType()
	{
		return routingType;
	}

	public void setRoutingType(String value)
	{
		this.routingType = value;
	}
}
