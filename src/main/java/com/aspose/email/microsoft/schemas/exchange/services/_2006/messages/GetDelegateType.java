/*
 * A request holder for GetDelegate with a Mailbox address and an IncludePermissions flag, each
 * bound to an XML element by field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDelegate")
public class GetDelegateType
{
	/**
	 * This is a primitive boolean, so it is false until set and is never null.
	 */
	@XmlElement(name = "IncludePermissions")
	protected boolean includePermissions;
	@XmlElement(name = "Mailbox")
	protected EmailAddressType mailbox;

	public boolean getIncludePermissions()
	{
		return includePermissions;
	}

	public void setIncludePermissions(boolean value)
	{
		this.includePermissions = value;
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
