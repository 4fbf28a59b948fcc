/*
 * Describes one delegate: the user, the per-folder permissions and two yes/no options. Each of the
 * two primitive booleans is paired with a transient flag that its setter raises, so code can tell
 * a deliberate false from a default. JAXB binds the fields directly, so reading from XML leaves
 * both flags false.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DelegateUser")
public class DelegateUserType
{
	/**
	 * Null when absent; otherwise holds the six folder levels together with their own flags.
	 */
	@XmlElement(name = "DelegatePermissions")
	protected DelegatePermissionsType delegatePermissions;
	/**
	 * Defaults to false when absent. Without the flag, this class cannot tell that case from an
	 * explicit false.
	 */
	@XmlElement(name = "ReceiveCopiesOfMeetingMessages")
	protected boolean receiveCopiesOfMeetingMessages;
	@XmlElement(name = "UserId")
	protected UserIdType userId;
	@XmlElement(name = "ViewPrivateItems")
	protected boolean viewPrivateItems;
	@XmlTransient
	protected boolean receiveCopiesOfMeetingMessagesSpecified;
	@XmlTransient
	protected boolean viewPrivateItemsSpecified;

	public DelegatePermissionsType getDelegatePermissions()
	{
		return delegatePermissions;
	}

	public void setDelegatePermissions(DelegatePermissionsType value)
	{
		this.delegatePermissions = value;
	}

	public boolean getReceiveCopiesOfMeetingMessages()
	{
		return receiveCopiesOfMeetingMessages;
	}

	public void setReceiveCopiesOfMeetingMessages(boolean value)
	{
		this.receiveCopiesOfMeetingMessages = value;
		// Raised even when the value is false, because setting false is still a given choice.
		this.receiveCopiesOfMeetingMessagesSpecified = true;
	}

	public UserIdType getUserId()
	{
		return userId;
	}

	public void setUserId(UserIdType value)
	{
		this.userId = value;
	}

	public boolean getViewPrivateItems()
	{
		return viewPrivateItems;
	}

	public void setViewPrivateItems(boolean value)
	{
		this.viewPrivateItems = value;
		this.viewPrivateItemsSpecified = true;
	}

	public boolean isReceiveCopiesOfMeetingMessagesSpecified()
	{
		return receiveCopiesOfMeetingMessagesSpecified;
	}

	public boolean getReceiveCopiesOfMeetingMessagesSpecified()
	{
		return receiveCopiesOfMeetingMessagesSpecified;
	}

	/**
	 * Lowering the flag keeps the boolean's stored value; only the flag changes.
	 */
	public void setReceiveCopiesOfMeetingMessagesSpecified(boolean value)
	{
		this.receiveCopiesOfMeetingMessagesSpecified = value;
	}

	public boolean isViewPrivateItemsSpecified()
	{
		return viewPrivateItemsSpecified;
	}

	public boolean getViewPrivateItemsSpecified()
	{
		return viewPrivateItemsSpecified;
	}

	public void setViewPrivateItemsSpecified(boolean value)
	{
		this.viewPrivateItemsSpecified = value;
	}
}
