package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Helpers that write values of an item into the properties of its message.
 */
final class MapiPropertyHelper
{
	private MapiPropertyHelper()
	{
	}

	/**
	 * Sets a string property of the message, or removes it when the value is null or empty.
	 *
	 * @param tag The property tag (its type gives the string type of the store).
	 * @param value The value.
	 * @param message The message.
	 */
	static void setString(long tag, String value, MapiMessageItemBase message)
	{
		// Null and empty values both remove the property, so an empty string is never stored.
		if (StringHelper.isNullOrEmpty(value))
		{
			message.removeProperty(tag);
			return;
		}
		message.setStringProperty(tag, value);
	}
}
