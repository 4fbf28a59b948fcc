/*
 * Accumulates bytes in an in-memory buffer through chainable write methods, each of which returns
 * the same writer. The result comes back as a byte array, or as text decoded with the same
 * encoding used to write strings.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

class ByteWriter {
    private final ByteArrayOutputStream buffer;

    ByteWriter() {
        buffer = new ByteArrayOutputStream();
    }

    /**
     * Keeps only the low 8 bits of the char. 'A' (0x41) becomes 0x41, while U+263A becomes 0x3A.
     */
    final ByteWriter writeChar(char ch) {
        return this.writeByte((byte) ch);
    }

    final ByteWriter writeByte(byte b) {
        buffer.write(b);
        return this;
    }

    final ByteWriter writeBytes(byte[] data) {
        return writeBytesRange(data, 0, data.length);
    }

    final ByteWriter writeBytesRange(byte[] data, int startIndex, int count) {
        // A null array is a no-op, and the writer is returned unchanged.
        if (data == null) {
            return this;
        }

        buffer.write(data, startIndex, count);
        return this;
    }

    final ByteWriter writeString(String s) {
        return writeStringRange(s, 0, s.length());
    }

    final ByteWriter writeFormat(String format, Object... args) {
        return writeString(StringHelper.format(format, args));
    }

    final ByteWriter writeStringRange(String s, int startIndex, int length) {
        // Encodes only the substring of length characters that starts at startIndex. A checked
        // IOException from the buffer is rethrown as the package's own IOException type.
        byte[] bytes = EncodingProvider.getTextEncoding().encode(StringHelper.substring(s, startIndex, length));
        try {
            buffer.write(bytes);
            return this;
        } catch (IOException e) {
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage());
        }
    }

    final byte[] toByteArray() {
        return buffer.toByteArray();
    }

    @Override
    public String toString() {
        return EncodingProvider.getTextEncoding().decode(this.toByteArray());
    }
}
