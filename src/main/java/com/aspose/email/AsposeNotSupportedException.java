package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// The exception  that is thrown when a feature is not supported.
/// </summary>
public class AsposeNotSupportedException extends AsposeException
{
    private String message2 = StringHelper.EMPTY;
    /// <summary>
    /// Initializes a new instance of the <see cref="AsposeNotSupportedException"/> class.
    /// </summary>
    public AsposeNotSupportedException()
    {
        message2 = "Operation is not supported";
    }

	/// <summary>
	/// Initilizes a new instance of the <see cref="AsposeNotSupportedException"/> class.
	/// </summary>
	/// <param name="message">The exception message.</param>
	public AsposeNotSupportedException(String message)
	{
		super(message);
        message2 = message;
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeNotSupportedException"/> class.
	/// </summary>
	/// <param name="message">The string format of the message.</param>
	/// <param name="param">Replacement for the format field.</param>
	public AsposeNotSupportedException(String message, String param) 
	{
		super(StringHelper.format(message, param));
        message2 = StringHelper.format(message, param);
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeNotSupportedException"/> class.
	/// </summary>
	/// <param name="message">The string format of the message.</param>
	/// <param name="args">An array of replacements for the format fields.</param>
	public AsposeNotSupportedException(String message, Object... args) 
	{
		super(StringHelper.format(message, args));
        message2 = StringHelper.format(message, args);
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeNotSupportedException"/> class with an inner exception.
	/// </summary>
	/// <param name="message">The exception message.</param>
	/// <param name="ex">The inner exception.</param>
	public AsposeNotSupportedException(String message, com.aspose.email.system.exceptions.Exception ex) 
	{
		super(message, ex);
        message2 = message;
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeNotSupportedException"/> class with an inner exception.
	/// </summary>
	/// <param name="ex">The inner exception.</param>
	public AsposeNotSupportedException(com.aspose.email.system.exceptions.Exception ex) 
	{
		super((ex == null) ? null : ex.getMessage(), ex);
        message2 = (ex == null) ? null : ex.getMessage();
	}

    @Override
    public String getMessage() {
        return message2;
    }

    @Override
    void setMessage(String value) {
        message2 = value;
    }

    private final String innerExceptionLabel2 = StringDecoder.decode(new byte[] {});

    @Override
    public String toString() {
        String text = getMessage();
        String name = getClass().getName();
        TextBuilder sb = new TextBuilder(StringHelper.isNullOrEmpty(text) ? name
                : StringHelper.concat(name, ": ", text));
        if (getInnerException() != null) {
            sb.appendNewline().append(
                    StringDecoder.decode(new byte[] {})).append(
                    getInnerException().toString()).appendNewline().append(innerExceptionLabel2);
        }
        if (getStackTrace() != null) {
            sb.appendNewline().append(getStackTrace());
        }
        return sb.toString();
    }
}
