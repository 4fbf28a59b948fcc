/*
 * Wraps the conversation actions of one request, written as one ConversationAction element for
 * each list entry.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfApplyConversationAction")
public class NonEmptyArrayOfApplyConversationActionType
{
	@XmlElement(name = "ConversationAction")
	protected List<ConversationActionType> conversationAction;

	/**
	 * Creates the list lazily and returns it live, so actions are added through the result. A list
	 * passed to the setter is kept as that same object.
	 */
	public List<ConversationActionType> getConversationAction()
	{
		if (conversationAction == null)
			conversationAction = new ArrayList<ConversationActionType>();
		return this.conversationAction;
	}

	public void setConversationAction(List<ConversationActionType> value)
	{
		this.conversationAction = value;
	}
}
