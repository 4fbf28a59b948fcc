package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The recipients of a {@link MessageObject}.
 */
public final class MessageObjectRecipientsCollection extends List<MessageObjectRecipientEntity>
{
	/**
	 * The constructor is package-private, so only code in this package creates the collection.
	 */
	MessageObjectRecipientsCollection()
	{
	}
}
