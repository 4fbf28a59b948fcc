package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The attachments of a {@link MessageObject}.
 */
public final class MessageObjectAttachmentsCollection extends List<MessageObjectAttachmentEntity>
{
	/**
	 * The constructor is package-private, so only code in this package creates the collection.
	 */
	MessageObjectAttachmentsCollection()
	{
	}
}
