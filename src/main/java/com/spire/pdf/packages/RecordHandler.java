package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The protocol end of a TLS connection: it receives the records a {@link RecordStream} reads (the
 * content type and the decrypted fragment) and serves the application data to a
 * {@link StreamInputAdapter}.
 */
public interface RecordHandler
{
    /**
     * data holds length bytes of the record's fragment, starting at offset.
     */
    void handleRecord(short contentType, byte[] data, int offset, int length) throws IOException;

    /** The number of application data bytes that can be read without blocking. */
    int available() throws IOException;

    /** Reads application data into b; -1 once the connection is closed. */
    int read(byte[] b, int offset, int length) throws IOException;

    void close() throws IOException;

    /** Fails with a decode error (alert 50) when a parsed message leaves bytes unread. */
    static void assertEmpty(ByteArrayInputStream buf) throws IOException
    {
        // A byte left over means the message was longer than its fields, which is a decode error.
        if (buf.available() > 0)
        {
            throw new ProtocolAlertException((short) 50);
        }
    }
}
