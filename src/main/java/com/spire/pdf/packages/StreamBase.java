package com.spire.pdf.packages;

/**
 * The base of the library's streams. Closing and disposing both release the stream through
 * {@link #close(boolean)}, which subclasses override to free what they hold.
 */
public abstract class StreamBase implements Disposable {
    protected StreamBase() {
    }

    public void close() {
        close(true);
    }

    public void dispose() {
        close();
    }

    /**
     * Reads the given Java stream to its end into a new in-memory stream.
     */
    public static StreamBase fromInputStream(java.io.InputStream in) {
        try {
            return ByteBuffer2.fromStream(in);
        } catch (java.io.IOException e) {
            throw new FileOperationException(e.getMessage(), e);
        }
    }

    /** Releases what the stream holds; the base holds nothing. */
    public void close(boolean disposing) {
    }
}
