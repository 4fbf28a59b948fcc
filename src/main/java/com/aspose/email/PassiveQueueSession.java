/*
 * QueueSession variant that SmtpConnectionSettings creates when the auth mode is nonzero; its
 * executeCommand does nothing, so no connector runs for requests sent to it.
 */
package com.aspose.email;

class PassiveQueueSession extends QueueSession
{
    PassiveQueueSession(ConnectionOptions client, CredentialProvider[] authenticators, Logger logger, int bufferSize, int maxConnections)
    {
        super(client, authenticators, logger, bufferSize, maxConnections);
        eventSink = new SmtpWorker(this);
    }

    @Override
    public void executeCommand(CompletableRequest request)
    {
    }
}
