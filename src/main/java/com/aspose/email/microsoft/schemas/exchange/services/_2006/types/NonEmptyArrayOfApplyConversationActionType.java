package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfApplyConversationAction")
public class NonEmptyArrayOfApplyConversationActionType
{
	@XmlElement(name = "ConversationAction")
	protected String conversationAction;

	public String getConversationAction()
	{
		return conversationAction;
	}

	public void setConversationAction(String value)
	{
		this.conversationAction = value;
	}
}
