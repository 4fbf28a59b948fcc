package com.spire.pdf.packages;

/**
 * Writes an ICC colour profile into a JPEG stream as APP2 "ICC_PROFILE" segments (ICC.1, Annex B.4):
 * the profile is cut into chunks of at most 65,519 bytes, each carrying its 1-based sequence number
 * and the number of chunks.
 */
public class ProfileWriter {
    private static final int MAX_CHUNK = 65519;

    private static final byte[] MARKER = new byte[] {73, 67, 67, 95, 80, 82, 79, 70, 73, 76, 69, 0};

    public static void write(StreamBase profile, StreamBase output) {
        // Read from the start, and the position is restored afterwards.
        profile.seek(0L, 0);
        byte[] data = new byte[(int) profile.getLength()];
        int read = 0;
        int count;
        // A single read may return fewer bytes than asked for, so reading repeats until the
        // profile is in or the stream ends.
        while (read < data.length && (count = profile.readBytes(data, read, data.length - read)) > 0) {
            read += count;
        }
        profile.seek(0L, 0);

        // Rounds up: 70,000 bytes give 2 chunks, of 65,519 and 4,481 bytes. An empty profile
        // writes no segment.
        int chunks = (read + MAX_CHUNK - 1) / MAX_CHUNK;
        for (int i = 0; i < chunks; i++) {
            int offset = i * MAX_CHUNK;
            int length = Math.min(MAX_CHUNK, read - offset);
            // The length counts its own 2 bytes, the 12-byte identifier, the 2 sequence bytes and
            // the data, so the largest is 65,535.
            int segmentLength = 2 + MARKER.length + 2 + length;
            output.writeByte((byte) 0xFF);
            output.writeByte((byte) 0xE2);
            output.writeByte((byte) (segmentLength >> 8));
            output.writeByte((byte) segmentLength);
            output.write(MARKER, 0, MARKER.length);
            output.writeByte((byte) (i + 1));
            output.writeByte((byte) chunks);
            output.write(data, offset, length);
        }
    }
}
