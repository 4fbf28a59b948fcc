package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Reads a font's own CFF encoding (Adobe TN #5176, 12): format 0 lists the codes, format 1 ranges of
 * codes, and the high bit of the format adds supplements (code, SID). The bytes are kept as read so the
 * encoding is written back unchanged, at the offset the writer gives.
 */
public class CharsetReader extends CffEncoding {
    private byte[] data;

    public CharsetReader(byte[] data) {
        this.data = data;
    }

    public static CffEncoding readCharset(CffReader cr) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Every byte read is also copied to the buffer, so size() is exactly the length of what
        // was read.
        int format = cr.readByte() & 0xFF;
        bytes.write(format);
        // The number of codes in format 0, or the number of ranges in format 1.
        int count = cr.readByte() & 0xFF;
        bytes.write(count);
        // The mask drops the supplement bit. A format 0 entry is one code byte; a format 1 range
        // is a first code plus a count of codes left, two bytes.
        int entryLength = (format & 0x7F) == 0 ? 1 : 2;
        for (int i = 0; i < count * entryLength; i++) {
            bytes.write(cr.readByte() & 0xFF);
        }
        if ((format & 0x80) != 0) {
            int supplements = cr.readByte() & 0xFF;
            bytes.write(supplements);
            // Each supplement is a code byte and a two-byte SID, three bytes in all.
            for (int i = 0; i < supplements * 3; i++) {
                bytes.write(cr.readByte() & 0xFF);
            }
        }
        return new CharsetReader(bytes.toByteArray());
    }

    @Override
    public void write(CffWriterTarget writer) {
        writer.write(this.data);
    }

    @Override
    public int transform(int offset) {
        // The kept bytes hold no offsets, so nothing moves when the encoding is written elsewhere.
        return offset;
    }

    @Override
    public int size() {
        return this.data.length;
    }
}
