package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Custom bad server response exception.
/// </summary>
public class AsposeBadServerResponceException extends AsposeException
{
    /// <summary>
    /// Initializes a new instance of the <see cref="AsposeBadServerResponceException"/> class.
    /// </summary>
    /// <param name="message">The message.</param>
    public AsposeBadServerResponceException(String message) 
    {
        this(0, message);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="AsposeBadServerResponceException"/> class.
    /// </summary>
    /// <param name="errorCode">The error code.</param>
    /// <param name="message">The message.</param>
    AsposeBadServerResponceException(int errorCode, String message)
    {
        super(errorCode != 0
			? StringHelper.format(StringDecoder.decode(new byte[] {}), errorCode, message)
			: StringHelper.format(StringDecoder.decode(new byte[] {}), message));
        this.errorCode = errorCode;
    }

	/// <summary>
	/// Initilizes a new instance of the <see cref="AsposeBadServerResponceException"/> class.
	/// </summary>
	/// <param name="message">The exception message.</param>
    /// <param name="ex">The inner exception.</param>
	public AsposeBadServerResponceException(String message, RuntimeException ex)
	{
		super(message, ex);
	}

	/// <summary>
	/// Initilizes a new instance of the <see cref="AsposeBadServerResponceException"/> class.
	/// </summary>
    /// <param name="ex">The inner exception.</param>
	public AsposeBadServerResponceException(RuntimeException ex)
	{
		super(ex);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="AsposeBadServerResponceException"/> class.
	/// </summary>
	public AsposeBadServerResponceException()
	{
	}

	/// <summary>
	/// Gets the error code.
	/// </summary>
	public final int getErrorCode()
	{
		return errorCode;
	}

	private int errorCode;
}
