/*
 * Decoder base that discards every write, reads nothing and reports zero capacity, leaving
 * subclasses to supply whatever else the decoder needs.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class NullFilter extends AbstractDecoder {

    @Override
    public void writeBytes(byte[] b, int offset, int count) throws EncodingException, IOException {
    }

    @Override
    public int readBytes(byte[] b, int offset) {
        // Returning the offset unchanged reports that no bytes were placed in the buffer.
        return offset;
    }

    @Override
    public int getCapacity() {
       return 0;
    }
}
