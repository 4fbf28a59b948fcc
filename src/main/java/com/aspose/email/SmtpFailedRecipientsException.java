package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * <p>Thrown when the SMTP server refuses several recipients of a message: it holds the failure of each.</p>
 */
public class SmtpFailedRecipientsException extends SmtpFailedRecipientException
{
    private final SmtpFailedRecipientException[] innerExceptions;

    /**
     * <p>Initializes a new instance of the SmtpFailedRecipientsException class.</p>
     * @param failures The failure of each refused recipient (at least one).
     * @param allRecipientsFailed Whether every recipient was refused.
     */
    public SmtpFailedRecipientsException(List<SmtpFailedRecipientException> failures, boolean allRecipientsFailed)
    {
        // The first failure supplies the status, recipient and message, so the list must hold at
        // least one entry.
        super(failures.get_Item(0).getStatusCode(), failures.get_Item(0).getFailedRecipient(), failures.get_Item(0).getMessage());
        this.innerExceptions = failures.toArray(new SmtpFailedRecipientException[0]);
        this.allRecipientsFailed = allRecipientsFailed;
    }

    /**
     * <p>Gets the failure of each refused recipient.</p>
     */
    public final SmtpFailedRecipientException[] getInnerExceptions()
    {
        // A clone is returned, so callers cannot replace entries of the held array.
        return innerExceptions.clone();
    }
}
