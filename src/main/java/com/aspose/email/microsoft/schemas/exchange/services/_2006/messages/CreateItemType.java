/*
 * Request that creates items, with four settings each bound by JAXB through its field: the items,
 * how messages are handled, the folder that receives them, and whether meeting invitations go out.
 * Every accessor is plain, so nothing is checked or given a default. A setting left unset stays
 * null, and JAXB writes no element for it.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateItem")
public class CreateItemType
{
	@XmlElement(name = "Items")
	protected NonEmptyArrayOfAllItemsType items;
	@XmlElement(name = "MessageDisposition")
	protected MessageDispositionType messageDisposition;
	@XmlElement(name = "SavedItemFolderId")
	protected TargetFolderIdType savedItemFolderId;
	@XmlElement(name = "SendMeetingInvitations")
	protected CalendarItemCreateOrDeleteOperationType sendMeetingInvitations;

	public NonEmptyArrayOfAllItemsType getItems()
	{
		// Returns null until set, since no container is made on demand; callers that need one must
		// create and set it.
		return items;
	}

	public void setItems(NonEmptyArrayOfAllItemsType value)
	{
		this.items = value;
	}

	public MessageDispositionType getMessageDisposition()
	{
		// While null, the MessageDisposition element is left out of the request.
		return messageDisposition;
	}

	public void setMessageDisposition(MessageDispositionType value)
	{
		this.messageDisposition = value;
	}

	public TargetFolderIdType getSavedItemFolderId()
	{
		// Null leaves out SavedItemFolderId.
		return savedItemFolderId;
	}

	public void setSavedItemFolderId(TargetFolderIdType value)
	{
		this.savedItemFolderId = value;
	}

	public CalendarItemCreateOrDeleteOperationType getSendMeetingInvitations()
	{
		// Null leaves out SendMeetingInvitations, and setting null again removes a value set
		// earlier.
		return sendMeetingInvitations;
	}

	public void setSendMeetingInvitations(CalendarItemCreateOrDeleteOperationType value)
	{
		this.sendMeetingInvitations = value;
	}
}
