package com.spire.pdf.packages;

/**
 * A running CRC-32 (the polynomial of zip archives and PNG chunks): bytes are added with
 * {@link #update(byte[], int, int)} and the CRC of all of them read with {@link #getChecksum()}.
 * {@link #update(int, byte)} is the raw one-byte step of the zip cipher's key update.
 */
public class CrcTable {
    private static final int[] TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                // Reflected polynomial 0xEDB88320; each table entry is eight shift steps applied
                // to its index.
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            TABLE[n] = c;
        }
    }

    private long checksum;

    public CrcTable() {
    }

    /** Adds count bytes of buffer from offset to the running CRC. */
    public void update(byte[] buffer, int offset, int count) {
        checksum = ChecksumCalculator.updateCrc(buffer, offset, count, checksum);
    }

    /** The CRC-32 of all bytes added so far. */
    public long getChecksum() {
        return checksum;
    }

    /** One table step of crc with b, without the pre- and post-inversion. */
    public int update(int crc, byte b) {
        // b is sign-extended, but the 0xFF mask keeps only its low byte for the table index.
        return TABLE[(crc ^ b) & 0xFF] ^ (crc >>> 8);
    }
}
