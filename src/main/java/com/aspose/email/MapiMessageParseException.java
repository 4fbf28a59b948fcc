package com.aspose.email;

/**
 * A MAPI message or one of its property streams cannot be read.
 */
class MapiMessageParseException extends AsposeException
{
	/**
	 * Builds the exception with no message.
	 */
	public MapiMessageParseException()
	{
	}

	/**
	 * The message goes to the base exception as given.
	 */
	public MapiMessageParseException(String message)
	{
		super(message);
	}
}
