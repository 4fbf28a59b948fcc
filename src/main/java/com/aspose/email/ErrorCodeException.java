package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;

/// <summary>
/// Exception that carries an error code and optional message arguments.
/// </summary>
class ErrorCodeException extends AsposeException {
    private String message;
    private int errorCode;
    private String[] messageArgs;

    /// <summary>
    /// Constructor to use for generic instantiation.
    /// </summary>
    public ErrorCodeException()
    {
    }

    /**
     * @param errorCode error code
     */
    public ErrorCodeException(int errorCode) {
        super(StringExtensions.concat(new String[] {}));
        this.errorCode = errorCode;
    }

    /// <summary>
    /// Constructor to be used when specifying a custom error message for this exception.
    /// </summary>
    /// <param name="errorCode">The error code which corresponds to this exception.</param>
    /// <param name="exceptionMessage">The message arguments for this exception.</param>
    /// <param name="item">The error message to use in this exception.</param>
    /// <param name="innerException">The exception that caused the exception to occur</param>
    public ErrorCodeException(int errorCode, String[] exceptionMessage, String item,
            Throwable innerException)
    {
        super(item, innerException);
        message = item;
        this.errorCode = errorCode;
        messageArgs = exceptionMessage;
    }

    /// <summary>
    /// Constructor to be used when specifying a custom error message for this exception.
    /// </summary>
    /// <param name="errorCode">The error code which corresponds to this exception.</param>
    /// <param name="errorMessage">The error message that will be displayed.</param>
    public ErrorCodeException(int errorCode, String errorMessage)
    {
        super(errorMessage);
        message = errorMessage;
        this.errorCode = errorCode;
    }

    /// <summary>
    /// Constructor to be used with an error code and message arguments.
    /// </summary>
    /// <param name="errorCode">The error code which corresponds to this exception.</param>
    /// <param name="messageArgs">The message arguments for this exception.</param>
    public ErrorCodeException(int errorCode, String[] messageArgs)
    {
        this.errorCode = errorCode;
        this.messageArgs = messageArgs;
    }

    @Override
    /// <summary>
    /// Property holding the message to be displayed for this exception
    /// </summary>
    public String getMessage()
    {
        return message;
    }

    /// <summary>
    /// Property holding the error code which corresponds to this exception.
    /// This cannot be modified by users of the API, it is read-only.
    /// </summary>
    public int getErrorCode()
    {
        return errorCode;
    }
}
