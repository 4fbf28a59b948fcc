package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps an InputStream that can be handed out or written out just once. getValue, openStream and
 * writeTo all go through markConsumed first, so any second use throws IllegalStateException.
 */
public class OneShotStream implements Resource, WritableContent
{
    private boolean consumed = false;
    private InputStream stream;
    
    public OneShotStream(final InputStream stream) {
        this.stream = stream;
    }
    
    @Override
    public Object getValue() {
        return this.openStream();
    }
    
    @Override
    public InputStream openStream() {
        this.markConsumed();
        return this.stream;
    }
    
    @Override
    public void writeTo(final OutputStream outputStream) throws IOException, StreamException {
        this.markConsumed();
        StreamReader2.copy(this.stream, outputStream);
        // Closes the stream after copying. openStream leaves closing to its caller.
        this.stream.close();
    }
    
    /**
     * Synchronized so that two threads cannot both see the flag unset and use the same stream.
     */
    private synchronized void markConsumed() {
        if (this.consumed) {
            throw new IllegalStateException(FileUtils.decodeString(""));
        }
        this.consumed = true;
    }
}
