package com.aspose.email;

/// <summary>
/// Represents the exception that is thrown in a thread when the operation that the thread was
/// executing is canceled.
/// </summary>
public class OperationCanceledException extends AsposeException
{
	/// <summary>
	/// Initializes a new instance of the <see cref="OperationCanceledException"/> class.
	/// </summary>
	public OperationCanceledException()
	{
		// Supplies a default message when the caller gives none.
		super("The operation was canceled.");
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="OperationCanceledException"/> class.
	/// </summary>
	/// <param name="message">The exception message.</param>
	public OperationCanceledException(String message)
	{
		// The caller's message is passed on as given, in place of the default.
		super(message);
	}
}
