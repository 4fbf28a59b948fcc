/*
 * Base exception that keeps its own message copy instead of relying on the superclass. Each
 * constructor stores the text it passes upward, and getMessage, setMessage and toString all read
 * that stored copy. Error details and a send result are extra values that package code attaches
 * after construction.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;

/**
 * Represents the base exception class to represent an exceptional situation.
 */
public class AsposeException extends com.aspose.email.system.exceptions.Exception {
    /**
     * Set only through the package-private setter, so it stays null unless package code supplies
     * details.
     */
    private Object errorDetails;

    public AsposeException() {
    }

    public AsposeException(String message) {
        super(message);
        // Stored again because getMessage reads this field, not the superclass message.
        this.message = message;
    }

    public AsposeException(String message, String param) {
        this(StringHelper.format(message, param));
    }

    public AsposeException(String message, Object... args) {
        this(StringHelper.format(message, args));
    }

    public AsposeException(String message, Throwable innerException) {
        super(message, innerException);
        this.message = message;
    }

    public AsposeException(Throwable innerException) {
        super((innerException == null) ? null : innerException.getMessage(), innerException);
        // A null inner exception leaves the message null rather than empty.
        this.message = (innerException == null) ? null : innerException.getMessage();
    }

    /**
     * This initializer runs after super but before each constructor body, so the no-argument
     * constructor ends with an empty message while the others overwrite it.
     */
    private String message = StringHelper.EMPTY;

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Changes only the local copy, so the value the superclass holds stays as it was.
     */
    void setMessage(String value) {
        message = value;
    }

    private final String innerExceptionLabel = StringDecoder.decode(new byte[] {});

    @Override
    public String toString() {
        String text = getMessage();
        String name = getClass().getName();
        // With a null or empty message the text is just the class name, otherwise
        // "com.aspose.email.AsposeException: text" for this class.
        TextBuilder sb = new TextBuilder(StringHelper.isNullOrEmpty(text) ? name
                : StringHelper.concat(name, ": ", text));
        // The inner exception's own toString is nested between two label lines.
        if (getInnerException() != null) {
            sb.appendNewline().append(
                    StringDecoder.decode(new byte[] {})).append(
                    getInnerException().toString()).appendNewline().append(innerExceptionLabel);
        }
        if (getStackTrace() != null) {
			sb.appendNewline().append(getStackTrace());
        }
        return sb.toString();
    }
    
    /// <summary>
    /// Gets the detailed error message.
    /// </summary>
    public final Object getErrorDetails()
    {
        return errorDetails;
    }

    final void setErrorDetails(Object value)
    {
        errorDetails = value;
    }

    /**
     * Written through setSendResult; no getter reads it back.
     */
    private Object sendResult;

    /// <summary>
    /// Sets the result of the send operation during which the exception was thrown (a
    /// SendMessagesResult).
    /// </summary>
    final void setSendResult(Object value)
    {
        sendResult = value;
    }
}
