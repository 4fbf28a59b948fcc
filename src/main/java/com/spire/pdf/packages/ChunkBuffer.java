/*
 * Splits a stream into length-prefixed segments and gathers such segments back into one buffer.
 * writeChunks rewinds the source and emits each piece as two marker bytes, a two-byte big-endian
 * length, a one-based index, the piece count and the data. readInto reads one segment and, if its
 * 12-byte header matches, appends the body after the header and two more bytes to buffer, so calls
 * made in segment order rebuild the data.
 */
package com.spire.pdf.packages;

public class ChunkBuffer {
    private final ByteBuffer2 buffer = new ByteBuffer2();

    /**
     * Keeps each segment's length field within 16 bits: 65515 data bytes plus two index bytes and
     * two length bytes gives 65519, written as 0xFF 0xEF.
     */
    private static final int MAX_CHUNK_SIZE = 65535 - 20;


    public static void writeChunks(StreamBase iccProfile, StreamBase stream) {
        iccProfile.seek(0, 0);
        // A 100000-byte source gives ceilDiv(100000, 65515) = 2 pieces, of 65515 and 34485 bytes.
        final long chunks = IntMath.ceilDiv((int) (iccProfile.remaining()), MAX_CHUNK_SIZE);
        for (int i = 1; i <= chunks; i++) {
            stream.writeByte((byte) 0xFF);
            stream.writeByte((byte) 0xE2);
            final ByteBuffer2 chunk = new ByteBuffer2();
            try {
                final byte[] end = new byte[MAX_CHUNK_SIZE];
                final int length = iccProfile.readBytes(end, 0, end.length);
                final byte[] header = new byte[]{};
                chunk.write(header, 0, header.length);
                chunk.writeByte((byte) i);
                chunk.writeByte((byte) chunks);
                chunk.write(end, 0, length);
                // The length field counts its own two bytes as well as the index, the count and
                // the data.
                final int size = (int) (chunk.remaining()) + 2;
                stream.writeByte((byte) ((size >> 8) & 0xFF));
                stream.writeByte((byte) ((size) & 0xFF));
                stream.write(chunk.toByteArray(), 0, (int) chunk.remaining());
            } finally {
                if (chunk != null) {
                    chunk.dispose();
                }
            }
        }
    }

    public void readInto(final BufferedByteReader reader) {
        final int[] sizeValue = new int[]{0};
        reader.readShort(sizeValue);
        int size = sizeValue[0];
        final byte[] end = new byte[12];
        // A length below 2 cannot even cover its own two bytes, so it is rejected.
        if (size < 2) {
            throw new ProcessException(TickMarks.xorDecode(""),
                                       new NestedException(CollectionFactory.decodeString("")));
        }
        size -= 2;
        int remaining = size;
        final ByteBuffer2 chunk = new ByteBuffer2();
        // Reads until the declared body is consumed, and fails if the reader runs dry first.
        while (remaining > 0) {
            final byte[] bytes = new byte[size];
            if (!reader.hasBytes()) {
                throw new ProcessException(TickMarks.xorDecode(""),
                                           new NestedException(CollectionFactory.decodeString("")));
            }
            final int length = reader.readInto(bytes, remaining);
            chunk.write(bytes, 0, length);
            remaining -= length;
        }
        chunk.seek(0, 0);
        chunk.readBytes(end, 0, end.length);
        String header;
        // A segment with any other header is consumed but ignored; for a match, two more bytes
        // after the header are skipped before copying.
        if ((header = CodePage2.getDefault().decodeToString(end, 0, end.length)).startsWith(TickMarks.xorDecode(""))) {
            chunk.read();
            chunk.read();
            // buffer writes
            final byte[] data = chunk.getBuffer();
            final int offset = (int) (chunk.getPosition());
            // The copy length is clamped so it never runs past the end of the backing array.
            final int count = Math.min((int) (chunk.remaining() - chunk.getPosition()), data.length - offset);
            if (offset >= 0 && count > 0) {
                buffer.write(data, offset, count);
            }
        }
    }

    public static String decodeXor(String encoded) {
        final char xor = 3 ^ (2 << 3);
        final char[] chars = new char[encoded.length()];
        final int xork = (1 ^ (3 << 2)) ^ (5 << 4);
        final int tailKey = (4 << 3) ^ 2;
        // walks from the end, alternating between the two keys
        for (int i = encoded.length() - 1; i >= 0; ) {
            chars[i] = (char) (encoded.charAt(i) ^ tailKey);
            if (--i < 0) break;
            chars[i] = (char) (encoded.charAt(i) ^ xork);
            i--;
        }
        return new String(chars);
    }


    /**
     * Returns the live buffer that successive readInto calls append to.
     */
    public ByteBuffer2 getBuffer() {
        return buffer;
    }

}
