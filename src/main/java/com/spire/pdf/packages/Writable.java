package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A protocol message or entry that encodes itself onto a stream.
 */
public interface Writable {
    /**
     * Writes the encoding onto out; stream failures come out as IOException.
     */
    void writeTo(OutputStream out) throws IOException;
}
