/*
 * Carries one action to apply to a conversation as plain JAXB-bound fields: the action kind, an
 * id, a context folder and a destination folder, a delete mode and a read flag. No field is
 * checked against the chosen action. Which fields to fill for a copy, move, delete or read-state
 * change is left to the caller.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConversationAction")
public class ConversationActionType
{
	@XmlElement(name = "Action")
	protected ConversationActionTypeType action;
	@XmlElement(name = "ContextFolderId")
	protected TargetFolderIdType contextFolderId;
	@XmlElement(name = "ConversationId")
	protected ItemIdType conversationId;
	@XmlElement(name = "DeleteType")
	protected DisposalType deleteType;
	@XmlElement(name = "DestinationFolderId")
	protected TargetFolderIdType destinationFolderId;
	/**
	 * A primitive, so it has no unset state. An absent element reads as false, and an explicit
	 * false cannot be told apart from one that was never given.
	 */
	@XmlElement(name = "IsRead")
	protected boolean isRead;

	public ConversationActionTypeType getAction()
	{
		return action;
	}

	public void setAction(ConversationActionTypeType value)
	{
		this.action = value;
	}

	public TargetFolderIdType getContextFolderId()
	{
		return contextFolderId;
	}

	public void setContextFolderId(TargetFolderIdType value)
	{
		this.contextFolderId = value;
	}

	public ItemIdType getConversationId()
	{
		return conversationId;
	}

	public void setConversationId(ItemIdType value)
	{
		this.conversationId = value;
	}

	public DisposalType getDeleteType()
	{
		return deleteType;
	}

	public void setDeleteType(DisposalType value)
	{
		this.deleteType = value;
	}

	public TargetFolderIdType getDestinationFolderId()
	{
		return destinationFolderId;
	}

	public void setDestinationFolderId(TargetFolderIdType value)
	{
		this.destinationFolderId = value;
	}

	public boolean getIsRead()
	{
		return isRead;
	}

	public void setIsRead(boolean value)
	{
		this.isRead = value;
	}
}
