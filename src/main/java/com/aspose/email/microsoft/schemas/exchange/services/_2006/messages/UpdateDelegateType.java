/*
 * Request for updating the delegates of a mailbox, carrying a list of delegate users and the
 * target mailbox address. The list is created lazily on first read. It can be replaced from an
 * array, which is copied with nulls dropped, or from a list, which is stored as given.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateDelegate")
public class UpdateDelegateType
{
	@XmlElement(name = "DelegateUsers")
	protected List<DelegateUserType> delegateUsers;
	@XmlElement(name = "Mailbox")
	protected EmailAddressType mailbox;

	public List<DelegateUserType> getDelegateUsers()
	{
		if (delegateUsers == null)
			delegateUsers = new ArrayList<DelegateUserType>();
		return this.delegateUsers;
	}

	/**
	 * Always builds a fresh list, so a null array yields an empty list; for example [a, null, b]
	 * stores [a, b].
	 */
	public void setDelegateUsers(DelegateUserType[] value)
	{
		this.delegateUsers = new ArrayList<DelegateUserType>();
		if (value != null)
		{
			for (DelegateUserType v : value)
				if (v != null)
					this.delegateUsers.add(v);
		}
	}

	/**
	 * Stores the caller's list by reference, so later changes to it show here; a null makes the
	 * next getDelegateUsers call create an empty list.
	 */
	public void setDelegateUsers(List<DelegateUserType> value)
	{
		this.delegateUsers = value;
	}

	public EmailAddressType getMailbox()
	{
		return mailbox;
	}

	public void setMailbox(EmailAddressType value)
	{
		this.mailbox = value;
	}

	/**
	 * Goes through getDelegateUsers, so it never returns null, and returns a separate array whose
	 * changes do not reach the list.
	 */
	public DelegateUserType[] getDelegateUsersArray()
	{
		return getDelegateUsers().toArray(new DelegateUserType[0]);
	}
}
