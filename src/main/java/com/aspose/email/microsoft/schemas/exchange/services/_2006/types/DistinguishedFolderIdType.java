/*
 * Identifies a folder by one of the fixed DistinguishedFolderIdNameType names rather than by an
 * opaque id string, written as an Id attribute and optionally scoped by a Mailbox element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistinguishedFolderId")
public class DistinguishedFolderIdType extends BaseFolderIdType
{
	/**
	 * Marshals as the constant's schema string, so INBOX is written as Id="inbox".
	 */
	@XmlAttribute(name = "Id")
	protected DistinguishedFolderIdNameType id;
	@XmlElement(name = "Mailbox")
	protected EmailAddressType mailbox;

	public DistinguishedFolderIdNameType getId()
	{
		return id;
	}

	public void setId(DistinguishedFolderIdNameType value)
	{
		this.id = value;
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
