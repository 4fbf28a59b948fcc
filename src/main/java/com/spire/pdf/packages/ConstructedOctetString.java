/*
 * Joins the segments of a constructed OCTET STRING into one byte sequence. SegmentStream fetches
 * each segment from the shared reader only when the previous one is drained, and nested
 * constructed segments are flattened through their own SegmentStream. getResources collects the
 * whole stream into one OctetStringValue.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the content of a constructed OCTET STRING: the octets of its segments, one after another.
 */
public class ConstructedOctetString implements PropertyHolder2 {
    private final TaggedStreamReader reader;

    public ConstructedOctetString(TaggedStreamReader reader) {
        this.reader = reader;
    }

    /** The octets of all segments, as one stream. */
    public InputStream getOctetStream() {
        return new SegmentStream(reader);
    }

    /** Reads the remaining octets and gives them as one object. */
    @Override
    public AsnPrimitive getResources() {
        try {
            InputStream in = getOctetStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // For segments of 3000 and 2000 octets, the first read spans both and returns 4096,
            // the next returns 904, and then -1 ends the loop.
            while ((n = in.read(buffer, 0, buffer.length)) >= 0) {
                out.write(buffer, 0, n);
            }
            return new OctetStringValue(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static InputStream segmentOf(PropertyHolder2 obj) throws IOException {
        // A null from the reader marks the end of the segments.
        if (obj == null) {
            return null;
        }
        if (obj instanceof PrimitiveOctetString) {
            return ((PrimitiveOctetString) obj).getOctetStream();
        }
        if (obj instanceof ConstructedOctetString) {
            return ((ConstructedOctetString) obj).getOctetStream();
        }
        // Any element other than an octet string fails the read.
        throw new IOException("unknown object encountered in constructed OCTET STRING: " + obj.getClass());
    }

    /** Reads the segments in turn, each one to its end. */
    private static class SegmentStream extends InputStream {
        private final TaggedStreamReader reader;
        /**
         * Lets the first read tell "not started" from "exhausted", since both leave current null.
         */
        private boolean first = true;
        private InputStream current;

        SegmentStream(TaggedStreamReader reader) {
            this.reader = reader;
        }

        private boolean next() throws IOException {
            first = false;
            current = segmentOf(reader.readObject());
            return current != null;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (current == null) {
                if (!first || !next()) {
                    return -1;
                }
            }
            int total = 0;
            // Keeps filling across segment boundaries, moving on whenever the current segment
            // yields no bytes.
            while (true) {
                int n = current.read(b, off + total, len - total);
                if (n > 0) {
                    total += n;
                    if (total == len) {
                        return total;
                    }
                } else if (!next()) {
                    // After the last segment, a partial count is returned; -1 comes only when this
                    // call read nothing.
                    return total < 1 ? -1 : total;
                }
            }
        }

        @Override
        public int read() throws IOException {
            if (current == null) {
                if (!first || !next()) {
                    return -1;
                }
            }
            while (true) {
                // Reads one byte at a time through the segments, passing over any that are empty.
                int b = current.read();
                if (b >= 0) {
                    return b;
                }
                if (!next()) {
                    return -1;
                }
            }
        }
    }
}
