package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Reads an ICC colour profile from a stream and gives its 128-byte header (ICC.1, clause 7.2).
 * Signatures are the big-endian four-character codes as ints, e.g. 'mntr' for a display profile.
 */
public class ByteReader {

    /** The fields of the profile header SegmentPath reads. */
    public static class Header {
        /** Profile/device class, e.g. 'mntr', 'prtr', 'scnr' (bytes 12-15). */
        public int deviceClass;
        /** Colour space of the data, e.g. 'RGB ', 'CMYK' (bytes 16-19). */
        public int colorSpace;
        /** Profile connection space, 'XYZ ' or 'Lab ' (bytes 20-23). */
        public int connectionSpace;
        /** Rendering intent, 0 to 3 (bytes 64-67). */
        public int renderingIntent;
    }

    private static final int HEADER_SIZE = 128;

    private byte[] data;
    private Header header;

    public ByteReader() {
    }

    /**
     * Reads the whole profile from the stream and parses its header.
     */
    public void load(StreamBase stream) {
        if (stream == null) {
            throw new NullArgumentException("stream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // The whole stream is buffered; a read of 0 or less ends the loop.
        while ((count = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, count);
        }
        data = out.toByteArray();
        // The header is a fixed 128 bytes, and rendering intent alone needs bytes 64 to 67.
        if (data.length < HEADER_SIZE) {
            throw new InvalidFormatException("ICC profile shorter than its header");
        }
        Header h = new Header();
        // Header fields are big-endian, so 'mntr' comes out as 0x6D6E7472.
        h.deviceClass = readInt(12);
        h.colorSpace = readInt(16);
        h.connectionSpace = readInt(20);
        h.renderingIntent = readInt(64);
        header = h;
    }

    /** The whole profile read, header and tags. */
    public byte[] getData() {
        // This returns the held array itself, not a copy, or null after close or before load.
        return data;
    }

    public Header getHeader() {
        return header;
    }

    /**
     * Drops the profile read.
     */
    public void close() {
        // After close, both getters return null until the next load.
        data = null;
        header = null;
    }

    private int readInt(int offset) {
        // The offset must leave four bytes; load checks this for all fields it reads.
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }
}
