/*
 * Request naming one mailbox and the user ids to remove from it, with list and array setters and
 * an array getter that all work on the same backing list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserIdType;
import java.util.ArrayList;
import java.util.List;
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
	protected List<UserIdType> userIds;

	public EmailAddressType getMailbox()
	{
		return mailbox;
	}

	public void setMailbox(EmailAddressType value)
	{
		this.mailbox = value;
	}

	public List<UserIdType> getUserIds()
	{
		if (userIds == null)
			userIds = new ArrayList<UserIdType>();
		return this.userIds;
	}

	/**
	 * Always builds a new list and skips null entries: an array of a, null, b yields a two-entry
	 * list, and a null array yields an empty one.
	 */
	public void setUserIds(UserIdType[] value)
	{
		this.userIds = new ArrayList<UserIdType>();
		if (value != null)
		{
			for (UserIdType v : value)
				if (v != null)
					this.userIds.add(v);
		}
	}

	public void setUserIds(List<UserIdType> value)
	{
		this.userIds = value;
	}

	/**
	 * Returns a new array copied from the list, so writes to the array do not reach the list.
	 */
	public UserIdType[] getUserIdsArray()
	{
		return getUserIds().toArray(new UserIdType[0]);
	}
}
