package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateDelegate")
public class UpdateDelegateType
{
	@XmlElement(name = "DelegateUsers")
	protected DelegateUserType[] delegateUsers;
	@XmlElement(name = "DelegateUsersArray")
	protected String delegateUsersArray;
	@XmlElement(name = "Mailbox")
	protected EmailAddressType mailbox;

	public DelegateUserType[] getDelegateUsers()
	{
		return delegateUsers;
	}

	public void setDelegateUsers(DelegateUserType[] value)
	{
		this.delegateUsers = value;
	}

	public String getDelegateUsersArray()
	{
		return delegateUsersArray;
	}

	public void setDelegateUsersArray(String value)
	{
		this.delegateUsersArray = value;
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
