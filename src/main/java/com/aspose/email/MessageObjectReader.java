package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 * Reads the properties, the recipients and the attachments of a message file into the
 * unified MAPI model.
 */
abstract class MessageObjectReader implements IDisposable
{
	/**
	 * Readers are disposable, so whoever creates one disposes of it once reading is done.
	 */
	protected MessageObjectReader()
	{
	}

	/**
	 * Reads the properties of the message.
	 */
	public abstract MessageObjectPropertiesCollection getProperties();

	/**
	 * Reads the recipients of the message.
	 */
	public abstract MessageObjectRecipientsCollection getRecipients();

	/**
	 * Reads the attachments of the message.
	 */
	public abstract MessageObjectAttachmentsCollection getAttachments();
}
