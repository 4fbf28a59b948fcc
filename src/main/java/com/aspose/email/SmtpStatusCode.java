/*
 * Holds SMTP server reply codes as int constants, plus two values outside the protocol, and
 * registers every one with the Enum base class as an Integer-backed SimpleEnum in a static
 * initializer. Callers compare reply numbers from a server against these fields directly. The
 * first digit of each protocol code gives its class: 2xx done, 3xx waiting for more input, 4xx
 * transient failure, 5xx permanent failure. NotDefined (0) and GeneralFailure (-1) fall outside
 * the three-digit range, so they cannot collide with a real server reply.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Defines Simple Mail Transfer Protocol reply codes. This class cannot be inherited and provides a list of the reply codes
 * that can be sent by an SMTP server.
 */
public final class SmtpStatusCode extends Enum
{
	/**
	 * This is not an SMTP status value.
	 */
	public static final int NotDefined = 0;
	/**
	 * This is not an SMTP status code, but it indicates a general failure in sending text from a stream.
	 */
	public static final int GeneralFailure = -1;

	/**
	 * 2xx codes are positive completion replies: the requested action has finished, for example
	 * 250 after an accepted MAIL FROM or RCPT TO command.
	 */
	public static final int SystemStatus = 211;
	public static final int HelpMessage = 214;
	public static final int ServiceReady = 220;
	public static final int ServiceClosingTransmissionChannel = 221;
	public static final int AuthenticationSucceeded = 235;
	public static final int Ok = 250;
	public static final int UserNotLocalWillForward = 251;
	public static final int CannotVerifyUserWillAttemptDelivery = 252;
	/**
	 * 334 is a positive intermediate reply. During AUTH the server sends a base64-encoded
	 * challenge with it and waits for the client's answer.
	 */
	public static final int Base64Response = 334;
	/**
	 * 354 follows the DATA command. The client then sends the message content, ended by a line
	 * holding a single dot.
	 */
	public static final int StartMailInput = 354;
	/**
	 * 4xx codes are transient failures, so the same command may succeed if it is retried later.
	 * 421 also means the server is closing the channel.
	 */
	public static final int ServiceNotAvailable = 421;
	public static final int PasswordTransitionNeeded = 432;
	public static final int MailboxBusy = 450;
	public static final int LocalErrorInProcessing = 451;
	public static final int InsufficientStorage = 452;
	public static final int ClientNotPermitted = 454;
	/**
	 * 5xx codes are permanent failures, so retrying the same command unchanged will not succeed.
	 */
	public static final int CommandUnrecognized = 500;
	public static final int SyntaxError = 501;
	public static final int CommandNotImplemented = 502;
	public static final int CommandNotPermitted = 503;
	public static final int UnrecognizedAuthenticationType = 504;
	public static final int AuthenticationRequired = 530;
	public static final int AuthenticationMechanismIsToWeak = 534;
	public static final int CredentialsInvalid = 535;
	public static final int EncryptionRequiredRequestedMechanism = 538;
	public static final int MailboxUnavailable = 550;
	public static final int UserNotLocalTryAlternatePath = 551;
	public static final int ExceededStorageAllocation = 552;
	public static final int MailboxNameNotAllowed = 553;
	public static final int TransactionFailed = 554;

	/**
	 * This block runs once, when the class is initialized. Reading these fields alone does not
	 * trigger it, because compile-time int constants are inlined into the code that reads them.
	 */
	static
	{
		// Integer.class as the backing type matches the int fields. Each value is widened to long
		// for addConstant, so GeneralFailure is registered as -1L.
		register(new SimpleEnum(SmtpStatusCode.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), (long)NotDefined);
				addConstant(StringDecoder.decode(new byte[]{}), (long)GeneralFailure);
				addConstant(StringDecoder.decode(new byte[]{}), (long)SystemStatus);
				addConstant(StringDecoder.decode(new byte[]{}), (long)HelpMessage);
				addConstant(StringDecoder.decode(new byte[]{}), (long)ServiceReady);
				addConstant(StringDecoder.decode(new byte[]{}), (long)ServiceClosingTransmissionChannel);
				addConstant(StringDecoder.decode(new byte[]{}), (long)AuthenticationSucceeded);
				addConstant("", (long)Ok);
				addConstant(StringDecoder.decode(new byte[]{}), (long)UserNotLocalWillForward);
				addConstant(StringDecoder.decode(new byte[]{}), (long)CannotVerifyUserWillAttemptDelivery);
				addConstant(StringDecoder.decode(new byte[]{}), (long)Base64Response);
				addConstant(StringDecoder.decode(new byte[]{}), (long)StartMailInput);
				addConstant(StringDecoder.decode(new byte[]{}), (long)ServiceNotAvailable);
				addConstant(StringDecoder.decode(new byte[]{}), (long)PasswordTransitionNeeded);
				addConstant(StringDecoder.decode(new byte[]{}), (long)MailboxBusy);
				addConstant(StringDecoder.decode(new byte[]{}), (long)LocalErrorInProcessing);
				addConstant(StringDecoder.decode(new byte[]{}), (long)InsufficientStorage);
				addConstant(StringDecoder.decode(new byte[]{}), (long)ClientNotPermitted);
				addConstant(StringDecoder.decode(new byte[]{}), (long)CommandUnrecognized);
				addConstant(StringDecoder.decode(new byte[]{}), (long)SyntaxError);
				addConstant(StringDecoder.decode(new byte[]{}), (long)CommandNotImplemented);
				addConstant(StringDecoder.decode(new byte[]{}), (long)CommandNotPermitted);
				addConstant(StringDecoder.decode(new byte[]{}), (long)UnrecognizedAuthenticationType);
				addConstant(StringDecoder.decode(new byte[]{}), (long)AuthenticationRequired);
				addConstant(StringDecoder.decode(new byte[]{}), (long)AuthenticationMechanismIsToWeak);
				addConstant(StringDecoder.decode(new byte[]{}), (long)CredentialsInvalid);
				addConstant(StringDecoder.decode(new byte[]{}), (long)EncryptionRequiredRequestedMechanism);
				addConstant(StringDecoder.decode(new byte[]{}), (long)MailboxUnavailable);
				addConstant(StringDecoder.decode(new byte[]{}), (long)UserNotLocalTryAlternatePath);
				addConstant(StringDecoder.decode(new byte[]{}), (long)ExceededStorageAllocation);
				addConstant(StringDecoder.decode(new byte[]{}), (long)MailboxNameNotAllowed);
				addConstant(StringDecoder.decode(new byte[]{}), (long)TransactionFailed);
			}
		});
	}

	/**
	 * The private constructor means the class is never instantiated; its values are used only as
	 * plain ints.
	 */
	private SmtpStatusCode()
	{
	}
}
