package com.aspose.email;

/**
 * Represents a mail transfer agent: it takes messages to send.
 */
public interface IMailTransferAgent
{
    /**
     * Sends the specified message.
     *
     * @param message The message to send.
     */
    void send(MailMessage message);
}
