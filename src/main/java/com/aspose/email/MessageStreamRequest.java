/*
 * Writes one message into a stream given by the caller and hands that stream back as the request's
 * result. The constructors pick a connection or an EmailClient, and a message number or a name.
 * run first resolves a name to a number through CommandRunner, then has MessageAppender write the
 * message, and processStream flushes the stream and stores it.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.io.Stream;

class MessageStreamRequest extends CompletableRequest {
    private int messageNumber;
    private final Stream stream;
    private final boolean disposeStream;

    /**
     * Stays null with the number constructors, and run then skips the name lookup.
     */
    private String name;

    public MessageStreamRequest(final IConnection connection, final int messageNumber, final Stream stream, final boolean disposeStream) {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.messageNumber = messageNumber;
        this.stream = stream;
        this.disposeStream = disposeStream;
    }

    public MessageStreamRequest(final EmailClient emailClient, final int messageNumber, final Stream stream, final boolean disposeStream) {
        super(StringDecoder.decode(new byte[]{}), emailClient);
        this.messageNumber = messageNumber;
        this.stream = stream;
        this.disposeStream = disposeStream;
    }

    public MessageStreamRequest(final IConnection connection, final String name, final Stream stream, final boolean disposeStream) {
        super(StringDecoder.decode(new byte[]{}), connection);
        this.name = name;
        this.stream = stream;
        this.disposeStream = disposeStream;
    }

    public MessageStreamRequest(final EmailClient emailClient, final String name, final Stream stream, final boolean disposeStream) {
        super(StringDecoder.decode(new byte[]{}), emailClient);
        this.name = name;
        this.stream = stream;
        this.disposeStream = disposeStream;
    }

    /**
     * Resolves the message number from the name when one is given, then writes the message to the stream.
     */
    @Override
    void run() {
        try {
            // A null or whitespace-only name counts as absent, so the stored messageNumber is
            // used. With a name constructor and a blank name, that is the field's default 0.
            if (!"".equals(StringHelper.trim(this.name != null ? this.name : ""))) {
                final CommandRunner commandRunner = new CommandRunner(this, this.name);
                commandRunner.execute();
                // The command result is unboxed to int and replaces any number stored earlier.
                this.messageNumber = ArrayHelper.unbox(commandRunner.getResult(), int.class).intValue();
            }
            new MessageAppender(this, this.messageNumber, this.stream).execute();
            // Reached only if MessageAppender returned without throwing, so a failed write never
            // becomes the result.
            processStream(this.stream);
        } finally {
            // This sits in finally, so with disposeStream set the stream is disposed whether the
            // lookup and write succeed or throw.
            if (this.disposeStream) {
                if (this.stream != null) {
                    this.stream.dispose();
                }
            }
        }
    }

    /**
     * Finishes the message written to the stream: flushes it and gives it as the request's result.
     */
    void processStream(final Stream stream) {
        // Flushing comes before setResult so that buffered data is pushed out before the caller
        // gets the stream.
        stream.flush();
        this.setResult(stream);
    }
}
