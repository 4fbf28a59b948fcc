package com.aspose.email;

/**
 * <p>A problem found when an EML message is validated.</p>
 */
public class EmlValidationError
{
	/**
	 * All fields are final, so an error cannot change once it is made.
	 */
	private final int errorType;
	private final int lineNumber;
	private final String message;

	/**
	 * Initializes a new instance of the {@link EmlValidationError} class.
	 *
	 * @param errorType The kind of the problem ({@link EmlValidationErrorType}).
	 * @param lineNumber The line of the message the problem was found on, or 0.
	 * @param message The description of the problem.
	 */
	public EmlValidationError(int errorType, int lineNumber, String message)
	{
		this.errorType = errorType;
		this.lineNumber = lineNumber;
		this.message = message;
	}

	/**
	 * Gets the kind of the problem ({@link EmlValidationErrorType}).
	 */
	public final int getErrorType()
	{
		return this.errorType;
	}

	/**
	 * Gets the line of the message the problem was found on, or 0.
	 */
	public final int getLineNumber()
	{
		return this.lineNumber;
	}

	/**
	 * Gets the description of the problem.
	 */
	public final String getMessage()
	{
		return this.message;
	}

	@Override
	public String toString()
	{
		// Prints the line even when it is 0, e.g. "0: text". A null message prints as "null".
		return this.lineNumber + ": " + this.message;
	}
}
