package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

/**
 * <p>What a send of several messages did: the messages sent, the ones that failed with their
 * exceptions, and the ones not sent because the send stopped.</p>
 */
public class SendMessagesResult
{
    private final MailMessageCollection sentList = new MailMessageCollection();
    private final MailMessageCollection notSentList = new MailMessageCollection();
    /**
     * Each failed message is the key to the exception it failed with, so a message appears only
     * once.
     */
    private final Dictionary<MailMessage, RuntimeException> failed = new Dictionary<MailMessage, RuntimeException>();

    /**
     * <p>Initializes a new empty result.</p>
     */
    public SendMessagesResult()
    {
    }

    /**
     * <p>Gets the messages that were sent.</p>
     */
    public final MailMessageCollection getSentList()
    {
        return sentList;
    }

    /**
     * <p>Gets the messages that were not sent.</p>
     */
    public final MailMessageCollection getNotSentList()
    {
        return notSentList;
    }

    /**
     * <p>Gets the messages whose sending failed, with the exception of each.</p>
     */
    public final Dictionary<MailMessage, RuntimeException> getFailed()
    {
        return failed;
    }

    /**
     * <p>Adds the messages of another result to this one.</p>
     * @param other The other result; null adds nothing.
     */
    final void merge(SendMessagesResult other)
    {
        if (other == null)
        {
            return;
        }
        // The lists are appended as they are. A message present in both results is listed twice.
        sentList.addRange(other.sentList);
        notSentList.addRange(other.notSentList);
        for (MailMessage message : other.failed.getKeys())
        {
            // A message already in this result's failed set takes the other result's exception.
            failed.set_Item(message, other.failed.get_Item(message));
        }
    }
}
