/*
 * Opening command for a session whose execute delegates to an ImapNoopCommand; the three
 * constructors accept a client context, a connection or an email client.
 */
package com.aspose.email;

class ImapInitCommand extends ImapSessionRequest {
    public ImapInitCommand(ImapClientContext imapClientContext) {
        super(StringDecoder.decode(new byte[] {}), imapClientContext);
        setClientContext(imapClientContext);
    }

    public ImapInitCommand(IConnection connection) {
        super(StringDecoder.decode(new byte[] {}), connection);
    }

    public ImapInitCommand(EmailClient emailClient) {
        super(StringDecoder.decode(new byte[] {}), emailClient);
    }

    @Override
    void execute() {
        // The no-op runs with this request as its completable request.
        ImapNoopCommand noop = new ImapNoopCommand(this);
        noop.run();
    }
}
