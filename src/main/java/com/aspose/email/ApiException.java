package com.aspose.email;

/// <summary>
/// Represents an error returned by a web API call, with the numeric code of the error.
/// </summary>
class ApiException extends RuntimeException
{
	/**
	 * Fixed version for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	private final int errorCode;

	/// <summary>
	/// Initializes a new instance of the <see cref="ApiException"/> class.
	/// </summary>
	/// <param name="errorCode">The error code (an HTTP status or an internal code).</param>
	/// <param name="message">The error message.</param>
	public ApiException(int errorCode, String message)
	{
		super(message);
		this.errorCode = errorCode;
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="ApiException"/> class for an error code whose
	/// description takes arguments.
	/// </summary>
	/// <param name="errorCode">The error code.</param>
	/// <param name="arguments">The values that the error refers to.</param>
	public ApiException(int errorCode, String[] arguments)
	{
		// The message is built from the code and arguments. For example, 404 with {"a", "b"} gives
		// "API error 404: a, b". The arguments are kept only in that message.
		this(errorCode, arguments, describe(errorCode, arguments), null);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="ApiException"/> class.
	/// </summary>
	/// <param name="errorCode">The error code.</param>
	/// <param name="arguments">The values that the error refers to.</param>
	/// <param name="message">The error message.</param>
	/// <param name="cause">The exception that is the cause of the current exception.</param>
	public ApiException(int errorCode, String[] arguments, String message, Throwable cause)
	{
		// The cause may be null.
		super(message, cause);
		this.errorCode = errorCode;
	}

	/// <summary>
	/// Gets the error code.
	/// </summary>
	public int getErrorCode()
	{
		return errorCode;
	}

	private static String describe(int errorCode, String[] arguments)
	{
		StringBuilder sb = new StringBuilder("API error ").append(errorCode);
		// With null or empty arguments the message is just "API error " and the code, such as "API
		// error 404".
		if (arguments != null && arguments.length > 0)
		{
			sb.append(": ").append(String.join(", ", arguments));
		}

		return sb.toString();
	}
}
