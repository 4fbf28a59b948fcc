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

	/**
	 * Gets the body of the item.
	 *
	 * @return The body text.
	 */
	String getBody();

	/**
	 * Sets the body of the item.
	 *
	 * @param value The body text.
	 */
	void setBody(String value);

	/**
	 * Gets the subject of the item.
	 *
	 * @return The subject.
	 */
	String getSubject();

	/**
	 * Sets the subject of the item.
	 *
	 * @param value The subject.
	 */
	void setSubject(String value);
}
