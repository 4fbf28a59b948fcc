package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveDelegate")
public class RemoveDelegateType
{
	@XmlElement(name = "Mailbox")
	protected EmailAddressType mailbox;
	@XmlElement(name = "UserIds")
	protected UserIdType[] userIds;

	public EmailAddressType getMailbox()
	{
		return mailbox;
	}

	public void setMailbox(EmailAddressType value)
	{
		this.mailbox = value;
	}

	public UserIdType[] getUserIds()
	{
		return userIds;
	}

	public void setUserIds(UserIdType[] value)
	{
		this.userIds = value;
	}
}
