/*
 * Carries one list member as a key string plus its mailbox address. JAXB binds the two fields
 * directly, and MembersListType holds these entries in a list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Member")
public class MemberType
{
	@XmlElement(name = "Key")
	protected String key;
	@XmlElement(name = "Mailbox")
	protected EmailAddressType mailbox;

	public String getKey()
	{
		return key;
	}

	public void setKey(String value)
	{
		this.key = value;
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
