package com.aspose.email;

class EmptyServerListException extends AsposeException
{
    /// <summary>
    /// Initializes a new instance of the <see cref="EmptyServerListException"/> class.
    /// </summary>
    public EmptyServerListException()
    {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="EmptyServerListException"/> class with a specified error message.
    /// </summary>
    /// <param name="message">The message that describes the error.</param>
    public EmptyServerListException(String message)
    {
        super(message);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="EmptyServerListException"/> class with a specified error message and a reference to the inner exception that is the cause of this exception.
    /// </summary>
    /// <param name="message">The error message that explains the reason for the exception.</param>
    /// <param name="inner">The exception that is the cause of the current exception.</param>
    public EmptyServerListException(String message, RuntimeException inner)
    {
        super(message, inner);
    }
}
