/*
 * Request carrying the conversation actions to apply, held in one container that JAXB writes as a
 * ConversationActions element. Nothing creates that container on demand, so the getter returns
 * null until one is set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfApplyConversationActionType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplyConversationAction")
public class ApplyConversationActionType
{
	@XmlElement(name = "ConversationActions")
	protected NonEmptyArrayOfApplyConversationActionType conversationActions;

	public NonEmptyArrayOfApplyConversationActionType getConversationActions()
	{
		return conversationActions;
	}

	public void setConversationActions(NonEmptyArrayOfApplyConversationActionType value)
	{
		this.conversationActions = value;
	}
}
