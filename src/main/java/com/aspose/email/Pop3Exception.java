package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;

/**
 * The exception that is thrown when using POP3.
 * 
 */
public class Pop3Exception extends AsposeException
{
	private static String getStatusMessage(int statusCode)
	{
		switch (statusCode)
		{
		case 2:
			return MessageDecoder.decode(new byte[]{});
		default:
			return MessageDecoder.decode(new byte[]{});
		}
	}

	private int statusCode = 2;

	/**
	 * Initializes a new instance of the Pop3Exception class with a status code.
	 * 
	 * @param statusCode
	 *            The status code.
	 */
	Pop3Exception(int statusCode)
	{
		super(getStatusMessage(statusCode));
		this.statusCode = statusCode;
	}

	/**
	 * Initializes a new instance of the Pop3Exception class.
	 * 
	 */
	public Pop3Exception()
	{
		this(2);
	}

	/**
	 * Initializes a new instance of the Pop3Exception class.
	 * 
	 * @param message
	 *            The exception message.
	 */
	public Pop3Exception(String message)
	{
		super(message);
	}

	public Pop3Exception(String format, Object... parameters)
	{
		this(StringExtensions.format(format, parameters));
	}

	/**
	 * Initializes a new instance of the Pop3Exception class.
	 * 
	 * @param message
	 *            The exception message.
	 * @param innerException
	 *            The inner exception.
	 */
	public Pop3Exception(String message, RuntimeException innerException)
	{
		super(message, innerException);
	}
}
