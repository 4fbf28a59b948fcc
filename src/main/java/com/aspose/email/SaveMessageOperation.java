/*
 * Saves one POP3 message to a stream as a request. The message is named by sequence number or by
 * unique id, through a client or a connection. run resolves a unique id to a sequence number, has
 * MessageAppender write the message, flushes the stream and sets the stream as the result.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

/**
 * Writes a POP3 message, as the server keeps it, to a stream.
 */
class SaveMessageOperation extends CompletableRequest
{
    private final Stream stream;

    private final String uniqueId;

    /**
     * Not final: run replaces it with the number looked up when a unique id was given.
     */
    private int sequenceNumber;

    public SaveMessageOperation(EmailClient client, int sequenceNumber, Stream stream, boolean marker)
    {
        super("SaveMessage", client);
        this.sequenceNumber = sequenceNumber;
        this.uniqueId = null;
        this.stream = stream;
    }

    public SaveMessageOperation(IConnection connection, int sequenceNumber, Stream stream, boolean marker)
    {
        super("SaveMessage", connection);
        this.sequenceNumber = sequenceNumber;
        this.uniqueId = null;
        this.stream = stream;
    }

    public SaveMessageOperation(EmailClient client, String uniqueId, Stream stream, boolean marker)
    {
        super("SaveMessage", client);
        this.uniqueId = uniqueId;
        this.stream = stream;
    }

    public SaveMessageOperation(IConnection connection, String uniqueId, Stream stream, boolean marker)
    {
        super("SaveMessage", connection);
        this.uniqueId = uniqueId;
        this.stream = stream;
    }

    @Override
    void run()
    {
        if (uniqueId != null)
        {
            // The lookup runs on this same request, before the message is written.
            sequenceNumber = Pop3MessageLookup.findSequenceNumber(this, uniqueId);
        }

        new MessageAppender(this, sequenceNumber, stream).execute();
        stream.flush();
        setResult(stream);
    }
}
