/*
 * Copies one message from an IMAP server into a caller's stream, chosen either by its index or by
 * a mailbox name, depending on which constructor was used. The run step issues an
 * ImapLiteralCommand, copies the first stream it returns into the target, and, if asked at
 * construction, disposes the target afterwards even when the command fails.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.io.Stream;

class StreamFetchTask extends ImapOperation {
    private String mailboxName;
    private int messageIndex;
    private final Stream target;
    private final boolean disposeTarget;

    /**
     * @param target target stream
     * @param disposeTarget defines target must be disposed or not
     * @param mailboxName mailbox name
     */
    public StreamFetchTask(IConnection connection, Stream target, boolean disposeTarget, String mailboxName) {
        super(MessageDecoder.decode(new byte[] {}), connection);
        this.mailboxName = mailboxName;
        this.target = target;
        this.disposeTarget = disposeTarget;
    }

    public StreamFetchTask(EmailClient client, Stream target, boolean disposeTarget, String mailboxName) {
        super(MessageDecoder.decode(new byte[] {}), client);
        this.mailboxName = mailboxName;
        this.target = target;
        this.disposeTarget = disposeTarget;
    }

    /**
     * @param target target stream
     * @param disposeTarget defines target must be disposed or not
     * @param messageIndex message index
     */
    public StreamFetchTask(IConnection connection, Stream target, boolean disposeTarget, int messageIndex) {
        super(MessageDecoder.decode(new byte[] {}), connection);
        this.messageIndex = messageIndex;
        this.target = target;
        this.disposeTarget = disposeTarget;
    }

    public StreamFetchTask(EmailClient client, Stream target, boolean disposeTarget, int messageIndex) {
        super(MessageDecoder.decode(new byte[] {}), client);
        this.messageIndex = messageIndex;
        this.target = target;
        this.disposeTarget = disposeTarget;
    }

    @Override
    void run() {
        try {
            ImapLiteralCommand literalCommand;
            // Index constructors leave the name null and name constructors leave the index 0, so a
            // null or blank name, for example "  ", selects the index path.
            String mailbox = mailboxName;
            if (mailbox == null) {
                mailbox = "";
            }

            if ("".equals(StringExtensions.trim(mailbox))) {
                // Fetches by message index; if the command returns no streams, nothing is written
                // and no error is raised.
                literalCommand = new ImapLiteralCommand(this, true, new int[] { messageIndex });
                literalCommand.execute();
                // Checking is number of Streams > 0
                if (literalCommand.getStreams().length > 0) {
                    StreamUtils.copy(literalCommand.getStreams()[0], target);
                }
            } else {
                // The untrimmed name is sent, so surrounding spaces in a non-blank name are kept.
                literalCommand = new ImapLiteralCommand(this, 1, new String[] { mailboxName });
                literalCommand.execute();
                // Checking is number of Streams > 0
                if (literalCommand.getStreams().length > 0) {
                    StreamUtils.copy(literalCommand.getStreams()[0], target);
                }
            }
        } finally {
            // Disposal sits in finally so the target is released on failure too; with
            // disposeTarget false the caller still owns it.
            if (disposeTarget && target != null) {
                target.dispose();
            }
        }
    }
}
