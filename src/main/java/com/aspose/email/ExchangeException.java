package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Represents an exception that occurs when the Exchange server fails to process a request
/// or answers with an error.
/// </summary>
public class ExchangeException extends AsposeException
{
	/// <summary>
	/// Initializes a new instance of the <see cref="ExchangeException"/> class.
	/// </summary>
	public ExchangeException()
	{
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="ExchangeException"/> class.
	/// </summary>
	/// <param name="message">The exception message.</param>
	public ExchangeException(String message)
	{
		// A call with one String picks this constructor, not the varargs one, so braces in the
		// message are never treated as format fields.
		super(message);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="ExchangeException"/> class.
	/// </summary>
	/// <param name="messageFormat">The string format of the message.</param>
	/// <param name="args">An array of replacements for the format fields.</param>
	public ExchangeException(String messageFormat, Object... args)
	{
		// The message is formatted here, before the base exception stores it, so the exception
		// holds only the formatted text.
		super(StringHelper.format(messageFormat, args));
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="ExchangeException"/> class with an inner exception.
	/// </summary>
	/// <param name="message">The exception message.</param>
	/// <param name="ex">The inner exception.</param>
	public ExchangeException(String message, Throwable ex)
	{
		// Keeps ex as the cause, so the server error stays reachable from this exception.
		super(message, ex);
	}
}
