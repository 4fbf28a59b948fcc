package com.aspose.email;

/// <summary>
/// Represents an exception that occurs when a method call is invalid for the object's current
/// state.
/// </summary>
public class AsposeInvalidOperationException extends AsposeException
{
	/// <summary>
	/// Initializes a new instance of the <see cref="AsposeInvalidOperationException"/> class.
	/// </summary>
	public AsposeInvalidOperationException()
	{
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="AsposeInvalidOperationException"/> class.
	/// </summary>
	/// <param name="message">The exception message.</param>
	public AsposeInvalidOperationException(String message)
	{
		// A lone string selects this overload rather than the varargs one with no arguments, so
		// the message is passed on as it is.
		super(message);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="AsposeInvalidOperationException"/> class.
	/// </summary>
	/// <param name="messageFormat">The string format of the message.</param>
	/// <param name="args">Replacements for the format fields.</param>
	public AsposeInvalidOperationException(String messageFormat, Object... args)
	{
		// The format and its arguments go to the base unformatted; the base builds the message.
		super(messageFormat, args);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="AsposeInvalidOperationException"/> class.
	/// </summary>
	/// <param name="message">The exception message.</param>
	/// <param name="innerException">The exception that is the cause of the current exception.</param>
	public AsposeInvalidOperationException(String message, Throwable innerException)
	{
		// For a String and a Throwable, Java picks this overload over the varargs one. The
		// throwable therefore becomes the cause and is never used as a format argument.
		super(message, innerException);
	}
}
