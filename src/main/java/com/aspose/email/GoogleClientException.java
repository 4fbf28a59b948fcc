package com.aspose.email;

/**
 * <p>The error a Google service client reports: an error answer of the service, or data it could not read.</p>
 */
public class GoogleClientException extends AsposeException
{
	/**
	 * Stays 0 unless the status-code constructor set it, so 0 means the service gave no HTTP
	 * status.
	 */
	private int statusCode;

	/**
	 * Initializes a new instance of the {@link GoogleClientException} class.
	 *
	 * @param message The error message.
	 */
	public GoogleClientException(String message)
	{
		super(message);
	}

	/**
	 * Initializes a new instance of the {@link GoogleClientException} class.
	 *
	 * @param message The error message.
	 * @param innerException The error that caused this one.
	 */
	public GoogleClientException(String message, Throwable innerException)
	{
		// The status code stays 0 here; the cause is kept for the caller.
		super(message, innerException);
	}

	/**
	 * Initializes a new instance of the {@link GoogleClientException} class.
	 *
	 * @param statusCode The HTTP status code the service answered with.
	 * @param message The error message.
	 */
	public GoogleClientException(int statusCode, String message)
	{
		super(message);
		this.statusCode = statusCode;
	}

	/**
	 * Gets the HTTP status code the service answered with, or 0.
	 */
	public final int getStatusCode()
	{
		return this.statusCode;
	}
}
