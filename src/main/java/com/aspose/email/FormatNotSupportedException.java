package com.aspose.email;

/**
 * The exception that is thrown when the format of a storage file is not supported.
 */
public class FormatNotSupportedException extends AsposeException
{
	/**
	 * Initializes a new instance of the FormatNotSupportedException class.
	 *
	 * @param message The message that describes the error.
	 */
	public FormatNotSupportedException(String message)
	{
		super(message);
	}

	/**
	 * Initializes a new instance of the FormatNotSupportedException class.
	 *
	 * @param message The message that describes the error.
	 * @param innerException The exception that caused this one.
	 */
	public FormatNotSupportedException(String message, Throwable innerException)
	{
		// Passes the cause on with the message, so the error that showed the format is unsupported
		// is kept with this one.
		super(message, innerException);
	}
}
