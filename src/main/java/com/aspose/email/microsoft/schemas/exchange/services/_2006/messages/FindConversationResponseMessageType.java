/*
 * A response message for FindConversation that adds a Conversations element to
 * ResponseMessageType. The field holds a single ConversationType rather than a list, and its
 * getter returns null until a value is set or unmarshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindConversationResponseMessage")
public class FindConversationResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "Conversations")
	protected ConversationType conversations;

	public ConversationType getConversations()
	{
		return conversations;
	}

	public void setConversations(ConversationType value)
	{
		this.conversations = value;
	}
}
