/*
 * Reports a POP3 mailbox's message count and size. When prefetch is set, run first executes
 * FlushingSession. It then runs Pop3StatResponse and wraps its count and size in a Pop3MailboxInfo
 * result.
 */
package com.aspose.email;

class MailboxInfoOperation extends CompletableRequest {

    private final boolean prefetch;

    public MailboxInfoOperation(IConnection connection, boolean prefetch) {

        super(MessageDecoder.decode(new byte[]{}), connection);
        this.prefetch = prefetch;
    }

    public MailboxInfoOperation(EmailClient client, boolean prefetch) {

        super(MessageDecoder.decode(new byte[]{}), client);
        this.prefetch = prefetch;
    }

    public MailboxInfoOperation(CompletableRequest parentOperation, boolean prefetch) {

        super(MessageDecoder.decode(new byte[]{}), parentOperation);
        this.prefetch = prefetch;
    }

    @Override
    void run() {

        if (this.prefetch)
            new FlushingSession(this).execute();

        Pop3StatResponse command = new Pop3StatResponse(this);
        command.execute();

        // The message count is narrowed to int by a cast; the mailbox size is passed as returned.
        setResult(new Pop3MailboxInfo((int) command.getMessageCount(), command.getMailboxSize()));
    }
}
