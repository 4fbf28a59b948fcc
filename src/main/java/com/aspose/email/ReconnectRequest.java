/*
 * Reconnects the request's connection: with concurrency set to 1 it runs SmtpCloseCommand,
 * disposes the inner stream and then runs a LoginCommand for this request, which connects again
 * with the pool's settings.
 */
package com.aspose.email;

class ReconnectRequest extends CompletableRequest {
    public ReconnectRequest(IConnection connection) {
        super(MessageDecoder.decode(new byte[]{}), connection);
    }

    public ReconnectRequest(EmailClient client) {
        super(MessageDecoder.decode(new byte[]{}), client);
    }

    public ReconnectRequest(CompletableRequest request) {
        super(MessageDecoder.decode(new byte[]{}), request);
    }

    // Closes the current session and logs in again.
    @Override
    void run() {
        Pop3Connection connection = (Pop3Connection) this.getConnection();
        this.setConcurrency(1);
        new SmtpCloseCommand(this).execute();
        try
        {
            // A failure to close the old stream is swallowed, so the new login still runs.
            this.getConnection().getInnerStream().dispose();
        }
        catch (RuntimeException ex) { }
        new LoginCommand(this).execute();
    }
}
