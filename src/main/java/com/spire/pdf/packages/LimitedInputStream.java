/*
 * Limits how many bytes can be read through the wrapped stream to a fixed budget. Bulk reads are
 * shortened to the bytes that remain. The single-byte read throws once the budget is used up and
 * the underlying stream still has data.
 */
package com.spire.pdf.packages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    private long remaining;

    public LimitedInputStream(InputStream inputStream, long length) {
        super(inputStream);
        this.remaining = length;
    }

    @Override
    public int read (byte[] buffer, int offset, int length) throws IOException {
        // A zero or negative length goes straight through and does not touch the budget.
        if (length < 1) {
            return super.read(buffer, offset, length);
        }
        if (this.remaining < 1) {
            // fails if the underlying stream still has data beyond the limit
            read();
            return -1;
        }

        // The request is shortened to the remaining budget, for example to 3 bytes when 10 are
        // asked for and 3 remain.
        if (this.remaining < ((long) length)) {
            length = (int) this.remaining;
        }
        int read = this.in.read(buffer, offset, length);
        if (read > 0) {
            this.remaining -= (long) read;
        }
        return read;
    }

    @Override
    public int read() throws IOException {
        // When remaining is 0 and one more byte arrives, the counter drops to -1 and the method
        // throws; an end-of-stream result of -1 is returned as it is.
        if (remaining >= 0) {
            int read = in.read();
            if (read < 0 || (remaining -= 1) >= 0) {
                return read;
            }
        }
        throw new PdfStreamException(SignatureHandler2.xorTransform(""));
    }
}
