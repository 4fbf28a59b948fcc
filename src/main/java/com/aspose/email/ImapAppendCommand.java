package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Appends a message to a mailbox (APPEND, RFC 3501 6.3.11): the command names the size of the
 * message, the server answers with a continuation, and the message follows as a literal.
 */
class ImapAppendCommand extends ImapCommand {
    private final String folderName;

    private final ImapMessageFlags flags;

    private final DateTime date;

    private final Stream stream;

    /**
     * The literal is cached because the size named in the arguments must match the bytes sent
     * later. Volatile lets every thread see the cached copy.
     */
    private volatile byte[] literal;

    private volatile boolean literalSent;

    public ImapAppendCommand(CompletableRequest parent, String folderName, ImapMessageFlags flags, DateTime date, Stream stream) {
        super("APPEND", parent);
        this.folderName = folderName;
        this.flags = flags;
        this.date = date;
        this.stream = stream;
    }

    private byte[] getLiteral() {
        if (literal == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // The stream is read to its end only once; a read of 0 or less ends the loop.
            while ((read = stream.read(buffer, 0, buffer.length)) > 0) {
                bytes.write(buffer, 0, read);
            }

            literal = bytes.toByteArray();
        }

        return literal;
    }

    /**
     * Gets the arguments: the quoted mailbox, the flags, the internal date and the size of the
     * literal.
     */
    @Override
    public String getArguments() {
        StringBuilder sb = new StringBuilder();
        // The mailbox name is sent quoted, in IMAP's modified UTF-7.
        sb.append('"').append(ImapUtf7.encode(folderName)).append('"');
        String flagText = flags == null ? null : flags.toFlagString();
        if (!StringHelper.isNullOrEmpty(flagText)) {
            sb.append(" (").append(flagText).append(')');
        }

        if (date != null) {
            // Locale.US keeps the month abbreviations in English, as IMAP dates need. Z writes the
            // zone as an offset such as +0200.
            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss Z", Locale.US);
            sb.append(" \"").append(format.format(DateTime.toJava(date))).append('"');
        }

        sb.append(" {").append(getLiteral().length).append('}');
        return sb.toString();
    }

    /**
     * Sends the message once the server has answered the command with a continuation.
     */
    @Override
    public void processResponse() {
        ImapResponseLine last = super.getResponse();
        // A line of type 0 is taken as the server's continuation. The literal goes out once, then
        // the command waits for its tagged answer.
        if (!literalSent && last != null && last.getType() == 0) {
            byte[] data = getLiteral();
            // The message is followed by CRLF, which ends the command line.
            byte[] line = new byte[data.length + 2];
            System.arraycopy(data, 0, line, 0, data.length);
            line[data.length] = 13;
            line[data.length + 1] = 10;
            getConnection().writeTaggedBuffer(line, StringHelper.concat(getTag(), " {", Integer.toString(data.length), "}"));
            literalSent = true;
            // This returns without base processing so the continuation does not complete the
            // command.
            return;
        }

        super.processResponse();
    }

    /**
     * Ends the command only on its tagged answer, not on the continuation.
     */
    @Override
    public void signal() {
        ImapResponseLine last = super.getResponse();
        // The signal is held back while the last line is an uncompleted continuation.
        if (isCompleted() || last == null || last.getType() != 0) {
            super.signal();
        }
    }

    /**
     * Gets the tagged answer, with the unique identifier the server gave the message (UIDPLUS).
     */
    @Override
    public ImapMailboxResponse getResponse() {
        ImapResponseLine line = super.getResponse();
        return line == null ? null : new ImapMailboxResponse(line);
    }
}
