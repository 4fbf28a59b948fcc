package com.aspose.email;

/// <summary>
/// Represents the exception that is thrown when the time allotted for an operation has expired.
/// </summary>
public class TimeoutException extends AsposeException
{
	/// <summary>
	/// Initializes a new instance of the <see cref="TimeoutException"/> class.
	/// </summary>
	public TimeoutException()
	{
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TimeoutException"/> class.
	/// </summary>
	/// <param name="message">The exception message.</param>
	public TimeoutException(String message)
	{
		super(message);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TimeoutException"/> class.
	/// </summary>
	/// <param name="messageFormat">The string format of the message.</param>
	/// <param name="args">Replacements for the format fields (operation name, timeout).</param>
	public TimeoutException(String messageFormat, Object... args)
	{
		// A call with a single String picks the String constructor, and a call with a String and a
		// Throwable picks the cause constructor, so neither is formatted here.
		super(messageFormat, args);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TimeoutException"/> class.
	/// </summary>
	/// <param name="message">The exception message.</param>
	/// <param name="innerException">The exception that is the cause of the current exception.</param>
	public TimeoutException(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	/**
	 * The result stays null unless setResult was called, and only code in this package can set it.
	 */
	private AppendMessagesResult result;

	/// <summary>
	/// Gets what an append operation had done when it failed (null for other operations).
	/// </summary>
	public final AppendMessagesResult getResult()
	{
		return result;
	}

	final void setResult(AppendMessagesResult value)
	{
		result = value;
	}
}
