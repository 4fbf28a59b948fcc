package com.aspose.email;

class QueueSession extends ManagedConnection
{
    private boolean pipelined;

    QueueSession(ConnectionOptions client, CredentialProvider[] authenticators, Logger logger, int bufferSize, int maxConnections)
    {
        super(client, authenticators, logger, bufferSize, maxConnections);
        eventSink = new SmtpWorker(this);
    }

    @Override
    protected String getLogSource()
    {
        return MessageDecoder.decode(new byte[]{});
    }

    public final boolean isPipelined()
    {
        return pipelined;
    }

    final void setPipelined(boolean value)
    {
        pipelined = value;
    }

    /**
     * Gets a value indicating whether the server takes delivery status options after the
     * recipient of RCPT TO: it announced the DSN extension (RFC 3461) in its greeting.
     */
    public final boolean supportsRecipientOptions()
    {
        String[] extensions = getTags();
        if (extensions != null)
        {
            for (String extension : extensions)
            {
                if (extension != null && "DSN".equalsIgnoreCase(extension.trim()))
                {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void executeCommand(CompletableRequest request)
    {
        SmtpSessionConnector session = (request == null) ? new SmtpSessionConnector(this) : new SmtpSessionConnector(request);
        session.execute();
    }

    private SmtpClientSettings getClientSettings()
    {
        return (SmtpClientSettings) getPool();
    }

    /// <summary>
    /// Gets the folder of the queue of messages to send.
    /// </summary>
    final String getSpoolFolder()
    {
        return getClientSettings().getSmtpQueueLocation();
    }

    /// <summary>
    /// Marks the client as sending its queue, or done.
    /// </summary>
    final void setSending(boolean value)
    {
        getClientSettings().setSending(value);
    }

    /// <summary>
    /// Tells the client that a queued message has been sent.
    /// </summary>
    final void onMessageSent(MailMessage message)
    {
        getClientSettings().raiseMessageSent(message);
    }

    /// <summary>
    /// Tells the client that a queued message could not be sent.
    /// </summary>
    final void onMessageFailed(MailMessage message)
    {
        getClientSettings().raiseMessageFailed(message);
    }
}
