package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Represents the exception that is thrown when the SmtpClient is not able to complete a send
/// operation.
/// </summary>
public class SmtpException extends AsposeException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Constructors that take no status code leave it at GeneralFailure.
	 */
	private int statusCode = SmtpStatusCode.GeneralFailure;

	/// <summary>
	/// Gets or sets a value indicating whether the sending failed for every recipient.
	/// </summary>
	boolean allRecipientsFailed;

	/// <summary>
	/// Initializes a new instance of the <see cref="SmtpException"/> class.
	/// </summary>
	public SmtpException()
	{
		super("Failure sending mail.");
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="SmtpException"/> class with the specified
	/// message.
	/// </summary>
	/// <param name="message">A message that describes the error.</param>
	public SmtpException(String message)
	{
		super(message);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="SmtpException"/> class with the specified
	/// message and inner exception.
	/// </summary>
	/// <param name="message">A message that describes the error.</param>
	/// <param name="innerException">The exception that is the cause of the current exception.</param>
	public SmtpException(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="SmtpException"/> class with a message and the
	/// text the server answered.
	/// </summary>
	/// <param name="message">A message that describes the error.</param>
	/// <param name="serverResponse">The response text of the server.</param>
	public SmtpException(String message, String serverResponse)
	{
		// A null or empty server response is left out. Example: ("Send failed.", "5.1.1 unknown")
		// gives "Send failed. The server response was: 5.1.1 unknown".
		super(StringHelper.isNullOrEmpty(serverResponse) ? message
				: StringHelper.concat(message, " The server response was: ", serverResponse));
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="SmtpException"/> class with the specified
	/// status code and message.
	/// </summary>
	/// <param name="statusCode">An SMTP status code.</param>
	/// <param name="message">A message that describes the error.</param>
	public SmtpException(int statusCode, String message)
	{
		super(message);
		this.statusCode = statusCode;
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="SmtpException"/> class for a status code that
	/// the server answered with.
	/// </summary>
	/// <param name="statusCode">An SMTP status code.</param>
	/// <param name="serverMessage">The response text of the server.</param>
	/// <param name="serverResponse">true when serverMessage is the server's own text, to be shown
	/// after the description of the status code.</param>
	SmtpException(int statusCode, String serverMessage, boolean serverResponse)
	{
		// With serverResponse false the text is the whole message and the status code only sets
		// getStatusCode.
		super(serverResponse ? messageForStatus(statusCode, serverMessage) : serverMessage);
		this.statusCode = statusCode;
	}

	/// <summary>
	/// Gets the status code returned by the SMTP server.
	/// </summary>
	public int getStatusCode()
	{
		return statusCode;
	}

	private static String messageForStatus(int statusCode, String serverMessage)
	{
		String description = describeStatus(statusCode);
		// Example: 535 with "bad credentials" gives "Authentication failed. The server response
		// was: bad credentials".
		return StringHelper.isNullOrEmpty(serverMessage) ? description
				: StringHelper.concat(description, " The server response was: ", serverMessage);
	}

	private static String describeStatus(int statusCode)
	{
		// Codes not listed, successes among them, get the generic failure text; 450 and 550 share
		// one text.
		switch (statusCode)
		{
			case SmtpStatusCode.ServiceNotAvailable:
				return "Service not available, closing transmission channel.";
			case 450:
				return "Mailbox unavailable.";
			case 451:
				return "Error in processing.";
			case 452:
				return "Insufficient system storage.";
			case 500:
				return "Syntax error, command unrecognized.";
			case 501:
				return "Syntax error in parameters or arguments.";
			case 502:
				return "Command not implemented.";
			case 503:
				return "Bad sequence of commands.";
			case 504:
				return "Command parameter not implemented.";
			case 530:
				return "Authentication is required.";
			case 535:
				return "Authentication failed.";
			case 550:
				return "Mailbox unavailable.";
			case 551:
				return "User not local.";
			case 552:
				return "Exceeded storage allocation.";
			case 553:
				return "Mailbox name not allowed.";
			case 554:
				return "Transaction failed.";
			default:
				return "Failure sending mail.";
		}
	}
}
