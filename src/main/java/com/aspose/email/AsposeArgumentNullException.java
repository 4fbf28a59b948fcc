package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Represents an exception that occurs when a null argument is passed to a method that does not accept it.
/// </summary>
public class AsposeArgumentNullException extends AsposeArgumentException
{
	/// <summary>
	/// Initializes a new instance of the <see cref="AsposeArgumentNullException"/> class.
	/// </summary>
	public AsposeArgumentNullException()
	{
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="AsposeArgumentNullException"/> class.
	/// </summary>
	/// <param name="message">The exception message (or the name of the parameter).</param>
	public AsposeArgumentNullException(String message)
	{
		// The string goes to the base as the message; no separate parameter name is kept.
		super(message);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="AsposeArgumentNullException"/> class.
	/// </summary>
	/// <param name="messageFormat">The string format of the message.</param>
	/// <param name="param">Replacement for the format field.</param>
	public AsposeArgumentNullException(String messageFormat, String param)
	{
		// The message is formatted here, before the base sees it, with param filling the format
		// field. The base gets finished text, unlike AsposeInvalidOperationException.
		super(StringHelper.format(messageFormat, param));
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="AsposeArgumentNullException"/> class with an inner exception.
	/// </summary>
	/// <param name="message">The exception message.</param>
	/// <param name="ex">The inner exception.</param>
	public AsposeArgumentNullException(String message, Throwable ex)
	{
		// ex is passed on as the cause and is not formatted into the message.
		super(message, ex);
	}
}
