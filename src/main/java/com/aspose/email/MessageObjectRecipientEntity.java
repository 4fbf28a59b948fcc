package com.aspose.email;

/**
 * A recipient of a {@link MessageObject}: the properties of its recipient row.
 */
public final class MessageObjectRecipientEntity implements IMessageObjectPropertyContainer
{
	private final MessageObjectPropertiesCollection properties;

	MessageObjectRecipientEntity(MessageObjectPropertiesCollection properties)
	{
		// A null collection becomes an empty one, so getProperties never returns null.
		this.properties = properties == null ? new MessageObjectPropertiesCollection() : properties;
	}

	/**
	 * Gets the properties of the recipient.
	 */
	@Override
	public final MessageObjectPropertiesCollection getProperties()
	{
		return this.properties;
	}
}
