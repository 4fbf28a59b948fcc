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

    @Override
    public void executeCommand(CompletableRequest request)
    {
        SmtpSessionConnector session = (request == null) ? new SmtpSessionConnector(this) : new SmtpSessionConnector(request);
        session.execute();
    }
}
