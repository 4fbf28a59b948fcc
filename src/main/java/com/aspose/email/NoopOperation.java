/*
 * Session step whose run issues one EhloCommand through this request, so any reply other than 250
 * surfaces as an SmtpException; the constructors differ only in the connection type passed up.
 */
package com.aspose.email;

class NoopOperation extends SmtpSessionBase
{
    public NoopOperation(ManagedConnection client)
    {
        super(MessageDecoder.decode(new byte[]{}), client);
    }

    public NoopOperation(IConnection client)
    {
        super(MessageDecoder.decode(new byte[]{}), client);
    }

    public NoopOperation(EmailClient client)
    {
        super(MessageDecoder.decode(new byte[]{}), client);
    }

    @Override
    void run()
    {
        new EhloCommand(this).execute();
    }
}
