package com.aspose.email;

/**
 * An attachment of a {@link MessageObject}: its properties and, for an embedded message or a
 * custom attachment, the content of its storage.
 */
public final class MessageObjectAttachmentEntity implements IMessageObjectPropertyContainer
{
	private final MessageObjectPropertiesCollection properties;
	/**
	 * Null unless the attachment holds an embedded message.
	 */
	private MessageObject embeddedMessage;
	/**
	 * Null unless the attachment has a custom storage.
	 */
	private CustomAttachmentStorage customAttachmentStorageData;

	MessageObjectAttachmentEntity(MessageObjectPropertiesCollection properties)
	{
		// Null properties are replaced by an empty collection, so getProperties never returns
		// null.
		this.properties = properties == null ? new MessageObjectPropertiesCollection() : properties;
	}

	/**
	 * Gets the properties of the attachment.
	 */
	@Override
	public final MessageObjectPropertiesCollection getProperties()
	{
		return this.properties;
	}

	/**
	 * Gets the embedded message of the attachment, or null.
	 */
	public final MessageObject getEmbeddedMessage()
	{
		return this.embeddedMessage;
	}

	final void setEmbeddedMessage(MessageObject value)
	{
		this.embeddedMessage = value;
	}

	/**
	 * Gets the streams of a custom attachment storage, or null.
	 */
	final CustomAttachmentStorage getCustomAttachmentStorageData()
	{
		return this.customAttachmentStorageData;
	}

	final void setCustomAttachmentStorageData(CustomAttachmentStorage value)
	{
		this.customAttachmentStorageData = value;
	}
}
