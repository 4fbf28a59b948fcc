package com.aspose.email;

/**
 * <p>The result of an email address validation.</p>
 */
public class ValidationResult
{
	private final int returnCode;
	private final RuntimeException error;

	/**
	 * Initializes a new instance of the {@link ValidationResult} class.
	 *
	 * @param returnCode The return code: 0 for success, -1 for a syntax error, -2 for a domain error,
	 *            -3 for a mail server error.
	 */
	public ValidationResult(int returnCode)
	{
		// A result built from a code alone has no error, so getMessage returns null even for a
		// failure code.
		this(returnCode, null);
	}

	/**
	 * Initializes a new instance of the {@link ValidationResult} class.
	 *
	 * @param returnCode The return code.
	 * @param error The error that made the validation fail.
	 */
	public ValidationResult(int returnCode, RuntimeException error)
	{
		// The code and the error are not checked against each other; either may be set without the
		// other.
		this.returnCode = returnCode;
		this.error = error;
	}

	/**
	 * Gets the return code: 0 for success, -1 for a syntax error, -2 for a domain error, -3 for a mail
	 * server error.
	 */
	public final int getReturnCode()
	{
		return this.returnCode;
	}

	/**
	 * Gets the error that made the validation fail, or null.
	 */
	public final RuntimeException getError()
	{
		return this.error;
	}

	/**
	 * Gets the message of the error, or null where the validation succeeded.
	 */
	public final String getMessage()
	{
		return this.error == null ? null : this.error.getMessage();
	}
}
