package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a resource stream into memory.
 */
public final class ByteBufferLoader {

    private ByteBufferLoader() {
    }

    /**
     * Reads the whole stream into a buffer and closes it; gives null for a missing stream
     * (a resource that was not found) or one that cannot be read.
     */
    public static ByteBuffer2 loadBuffer(InputStream stream) {
        // getResourceAsStream gives null for a missing resource, and that is passed on as null
        // rather than an error.
        if (stream == null) {
            return null;
        }
        try {
            try {
                return ByteBuffer2.fromStream(stream);
            } finally {
                // Closed even when reading fails. A failure while closing is caught below too, so
                // a stream read in full still gives null.
                stream.close();
            }
        } catch (IOException ex) {
            Log.logFormattedError(ex.toString());
            return null;
        }
    }
}
