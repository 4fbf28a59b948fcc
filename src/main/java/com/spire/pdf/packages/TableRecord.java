package com.spire.pdf.packages;

/**
 * An entry of a TrueType/OpenType table directory: the table's tag, checksum, offset and
 * length (each four bytes, big-endian), with what a subsetting writer keeps beside it.
 */
public class TableRecord {

    public String tag;
    public long checksum;
    public long offset;
    public long length;
    /**
     * The table's length rounded up to a multiple of four.
     */
    public long paddedLength;
    /**
     * Where the table goes in the font being written.
     */
    public long newOffset;
    public byte[] data;

    public TableRecord() {
    }

    /**
     * Reads the 16-byte directory entry at the stream's position.
     */
    public void read(StreamBase stream) {
        byte[] entry = new byte[16];
        // A directory entry cut short stops the read rather than leave the fields half set.
        if (stream.read(entry, 0, 16) < 16) {
            throw new IllegalStateException("The table directory ends early.");
        }
        // ISO-8859-1 maps each byte to one char, so the tag stays four chars and compares in byte
        // order.
        tag = new String(entry, 0, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
        checksum = toUInt32(entry, 4);
        offset = toUInt32(entry, 8);
        length = toUInt32(entry, 12);
        // Rounds up to a multiple of four: 13 gives 16, and 16 stays 16.
        paddedLength = (length + 3) & ~3L;
    }

    private static long toUInt32(byte[] buffer, int index) {
        return ((buffer[index] & 0xFFL) << 24) | ((buffer[index + 1] & 0xFFL) << 16)
                | ((buffer[index + 2] & 0xFFL) << 8) | (buffer[index + 3] & 0xFFL);
    }

    /**
     * Writes the 16-byte directory entry.
     */
    public void write(BigEndianWriter writer) {
        byte[] tagBytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Each char keeps its low eight bits; a longer tag is cut to four and a shorter one
            // padded with spaces; a null tag is written as four spaces.
            tagBytes[i] = (byte) (tag != null && i < tag.length() ? tag.charAt(i) : ' ');
        }
        writer.write(tagBytes, 0, 4);
        writer.writeUInt32(checksum);
        writer.writeUInt32(offset);
        writer.writeUInt32(length);
    }

    /**
     * The table checksum of the specification: the sum of the data read as big-endian
     * 32-bit numbers, the last one padded with zeros, kept to 32 bits.
     */
    public static long computeChecksum(byte[] table) {
        long sum = 0;
        for (int i = 0; i < table.length; i += 4) {
            long word = 0;
            for (int j = 0; j < 4; j++) {
                word = (word << 8) | (i + j < table.length ? table[i + j] & 0xFF : 0);
            }
            // The mask after each word keeps the sum modulo 2^32. A 5-byte table 00 00 00 01 02
            // sums the words 0x00000001 and 0x02000000.
            sum = (sum + word) & 0xFFFFFFFFL;
        }
        return sum;
    }
}
