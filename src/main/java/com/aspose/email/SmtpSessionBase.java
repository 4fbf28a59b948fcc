/*
 * Common base for SMTP session steps: every constructor hands command text and a connection or
 * parent request straight to CompletableRequest. The getters narrow the inherited client and
 * connection to SmtpConnectionSettings and QueueSession by cast.
 */
package com.aspose.email;

abstract class SmtpSessionBase extends CompletableRequest
{
    public SmtpSessionBase(String commandText, ManagedConnection connection)
    {
        super(commandText, connection);
    }

    public SmtpSessionBase(String commandText, IConnection connection)
    {
        super(commandText, connection);
    }

    public SmtpSessionBase(String commandText, QueueSession connection)
    {
        super(commandText, connection);
    }

    public SmtpSessionBase(String commandText, EmailClient connection)
    {
        super(commandText, connection);
    }
    
    public SmtpSessionBase(String commandText, CompletableRequest client)
    {
        super(commandText, client);
    }
    
    public QueueSession getSmtpConnection()
    {
        return (QueueSession)super.getConnection();
    }

    public SmtpConnectionSettings getSmtpClient()
    {
        return (SmtpConnectionSettings)super.getClient();
    }

    /**
     * Because getClient and getConnection route through the casts, a client or connection of
     * another type surfaces as a ClassCastException on first use.
     */
    @Override
    public ConnectionOptions getClient()
    {
        return getSmtpClient();
    }

    @Override
    public ManagedConnection getConnection()
    {
        return getSmtpConnection();
    }
}
