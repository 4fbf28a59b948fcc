package com.aspose.email;

/**
 * <p>Thrown when the SMTP server refuses a recipient of a message.</p>
 */
public class SmtpFailedRecipientException extends SmtpException
{
    private final String failedRecipient;

    /**
     * <p>Set when every recipient of the message was refused.</p>
     */
    boolean allRecipientsFailed;

    /**
     * <p>Initializes a new instance of the SmtpFailedRecipientException class.</p>
     * @param statusCode The status code the server answered the recipient with.
     * @param failedRecipient The refused recipient.
     * @param serverResponse The text of the server's answer.
     */
    public SmtpFailedRecipientException(int statusCode, String failedRecipient, String serverResponse)
    {
        // The text is the server's own, so the message leads with the description of the status
        // code.
        super(statusCode, serverResponse, true);
        this.failedRecipient = failedRecipient;
    }

    /**
     * <p>Gets the refused recipient.</p>
     */
    public final String getFailedRecipient()
    {
        return failedRecipient;
    }
}
