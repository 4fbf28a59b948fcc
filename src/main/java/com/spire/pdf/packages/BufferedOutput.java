package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an octet string of unknown length in the indefinite-length form: a constructed header,
 * then the content as definite-length octet string chunks of the buffer's size, then the end of
 * contents.
 */
public class BufferedOutput extends PdfFilterOutputStream {

    public BufferedOutput(OutputStream out, int tagNo, boolean isExplicit) throws IOException {
        super(out, tagNo, isExplicit);
        writeByte(0x24);
    }

    /** The stream the content goes to, in chunks of 1000 bytes. */
    public OutputStream direct() {
        return withBuffer(new byte[1000]);
    }

    /** The stream the content goes to, in chunks of the buffer's size. */
    public OutputStream withBuffer(final byte[] buf) {
        return new OutputStream() {
            private int off = 0;

            @Override
            public void write(int b) throws IOException {
                buf[off++] = (byte) b;
                if (off == buf.length) {
                    writeChunk(buf, 0, buf.length);
                    off = 0;
                }
            }

            @Override
            public void write(byte[] b, int offset, int len) throws IOException {
                while (len > 0) {
                    int count = Math.min(len, buf.length - off);
                    System.arraycopy(b, offset, buf, off, count);
                    off += count;
                    if (off < buf.length) {
                        break;
                    }
                    writeChunk(buf, 0, buf.length);
                    off = 0;
                    offset += count;
                    len -= count;
                }
            }

            @Override
            public void close() throws IOException {
                if (off != 0) {
                    writeChunk(buf, 0, off);
                    off = 0;
                }
                finish();
            }
        };
    }

    private void writeChunk(byte[] bytes, int offset, int length) throws IOException {
        OutputStream out = getWrappedStream();
        out.write(0x04);
        if (length < 128) {
            out.write(length);
        } else {
            int size = 1;
            for (int v = length; (v >>>= 8) != 0; ) {
                size++;
            }
            out.write(0x80 | size);
            for (int i = (size - 1) * 8; i >= 0; i -= 8) {
                out.write(length >> i);
            }
        }
        out.write(bytes, offset, length);
    }
}
