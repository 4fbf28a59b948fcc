package com.aspose.email;

/**
 * An object of the unified MAPI model that holds properties: a message, a recipient or an
 * attachment.
 */
public interface IMessageObjectPropertyContainer
{
	/**
	 * Gets the properties of the object.
	 */
	MessageObjectPropertiesCollection getProperties();
}
