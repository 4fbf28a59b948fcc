package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;

// The list itself: the GetMailTips response holds one message for each recipient in it.
public class ArrayOfMailTipsResponseMessageType extends ArrayList<MailTipsResponseMessageType>
{
	/**
	 * Returns this list itself, not a copy, so changes go straight to it.
	 */
	public List<MailTipsResponseMessageType> getMailTipsResponseMessageType()
	{
		return this;
	}
}
