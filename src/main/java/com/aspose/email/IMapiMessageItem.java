package com.aspose.email;

/**
 * An Outlook item that can be stored as a message in a personal storage folder.
 */
public interface IMapiMessageItem
{
	/**
	 * Gets the message class of the item.
	 *
	 * @return The message class.
	 */
	String getMessageClass();
}
