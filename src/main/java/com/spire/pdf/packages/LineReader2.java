package com.spire.pdf.packages;

import java.util.Base64;

/**
 * Reads bytes as lines of base64 text, 76 characters (57 bytes) a line, as a flat OPC package
 * stores a binary part; the package reader decodes them back with Base64Encoder3.base64Decode.
 */
public class LineReader2 {
    /**
     * 57 bytes encode to exactly 76 base64 characters (57 / 3 * 4 = 76), so only the last line can
     * be shorter or padded.
     */
    private static final int BYTES_PER_LINE = 57;

    private final byte[] buffer;
    private final int end;
    private int position;

    public LineReader2(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.end = offset + length;
    }

    public boolean isAtEnd() {
        return position >= end;
    }

    /** The base64 text of the next bytes, or null at the end. */
    public String readLine() {
        if (isAtEnd()) {
            return null;
        }
        // The final line takes whatever is left. For example, 100 bytes give lines of 57 and 43
        // bytes.
        int count = Math.min(BYTES_PER_LINE, end - position);
        byte[] chunk = new byte[count];
        System.arraycopy(buffer, position, chunk, 0, count);
        position += count;
        return Base64.getEncoder().encodeToString(chunk);
    }
}
