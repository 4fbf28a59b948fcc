package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Represents the exception that is thrown during IMAP operations.
/// </summary>
public class ImapException extends AsposeException
{
	private static final long serialVersionUID = 1L;

	private int statusCode = 2;

	/// <summary>
	/// Initializes a new instance of the <see cref="ImapException" /> class for the specified status
	/// code.
	/// </summary>
	/// <param name="status">A status code.</param>
	ImapException(int status)
	{
		super(describeStatus(status));
		this.statusCode = status;
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="ImapException" /> class with a specified error
	/// message and a status code.
	/// </summary>
	/// <param name="status">A status code.</param>
	/// <param name="message">A message that describes the error.</param>
	ImapException(int status, String message)
	{
		super(message);

		this.statusCode = status;
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="ImapException" /> class with the default
	/// status code.
	/// </summary>
	public ImapException()
		
	{
		this(2);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="ImapException" /> class with a specified error
	/// message.
	/// </summary>
	/// <param name="message">A message that describes the error.</param>
	public ImapException(String message)
	{
		super(message);
	}
	
	/// <summary>
	/// Creates a specialized exception using the message format specification.
	/// The status code keeps its default value.
	/// </summary>
	/// <param name="format">Message format.</param>
	/// <param name="parameters">Format parameters.</param>
	public ImapException(String format, Object ... parameters)
	{
		this(StringHelper.format(format, parameters));
	}
	
	/// <summary>
	/// Creates a specialized exception using a message string and the inner exception instance.
	/// The status code keeps its default value.
	/// </summary>
	/// <param name="message">Message string.</param>
	/// <param name="innerException">Inner exception.</param>
	public ImapException(String message, RuntimeException innerException)
	{
		super(message, innerException);
	}
	
	/// <summary>
	/// Creates a specialized exception using a message string and server response.
	/// </summary>
	/// <param name="message">Message string.</param>
	/// <param name="serverResponse">The server response.</param>
	ImapException(String message, String serverResponse)
	{
		super(StringHelper.concat(new String[] { message, " ", StringHelper.format("The server response: {0}", new Object[] { serverResponse }) }));
	}

	/// <summary>
	/// Gets a status code.
	/// </summary>
	final int getStatusCode()
	{
		return statusCode;
	}

	/// <summary>
	/// Describes the IMAP status code.
	/// </summary>
	static String describeStatus(int status)
	{
		switch (status)
		{
			case 1:
				return StringDecoder.decode(new byte[] {});
			case 2:
				return StringDecoder.decode(new byte[] {});
			default:
				return StringDecoder.decode(new byte[] {});
		}

	}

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
