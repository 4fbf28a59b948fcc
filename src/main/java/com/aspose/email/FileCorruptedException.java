package com.aspose.email;

/**
 * The exception that is thrown when a storage file is damaged and cannot be read.
 */
public class FileCorruptedException extends AsposeException
{
	/**
	 * Initializes a new instance of the FileCorruptedException class.
	 *
	 * @param message The message that describes the error.
	 */
	public FileCorruptedException(String message)
	{
		super(message);
	}

	/**
	 * Initializes a new instance of the FileCorruptedException class.
	 *
	 * @param message The message that describes the error.
	 * @param innerException The exception that caused this one.
	 */
	public FileCorruptedException(String message, Throwable innerException)
	{
		// Passes the cause on with the message, so the error that made the file unreadable is kept
		// with this one.
		super(message, innerException);
	}
}
