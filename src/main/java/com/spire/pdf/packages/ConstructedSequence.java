package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads the elements of a SEQUENCE, of definite or indefinite length, one at a time or all at once.
 */
public class ConstructedSequence implements PropertyHolder2, StreamOpener {
    private final TaggedStreamReader reader;

    public ConstructedSequence(TaggedStreamReader reader) {
        this.reader = reader;
    }

    /** The next element, or null at the end. */
    public PropertyHolder2 readObject() throws IOException {
        return reader.readObject();
    }

    /** Reads the remaining elements and gives them as one object. */
    @Override
    public AsnPrimitive openStream() throws IOException {
        // The reader continues from where it stands, so elements already taken with readObject are
        // not in the result.
        return new EncodedArray(reader.readAll());
    }

    @Override
    public AsnPrimitive getResources() {
        try {
            return openStream();
        } catch (IOException e) {
            // Read failures surface unchecked, keeping the IOException as the cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
