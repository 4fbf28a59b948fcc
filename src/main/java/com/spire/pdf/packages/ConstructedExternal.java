package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads an EXTERNAL (universal tag 8), constructed. An EXTERNAL is encoded as an implicit SEQUENCE of
 * its parts (direct reference, indirect reference, data value descriptor, encoding); with no type of
 * its own here, its loaded object is that sequence of parts.
 */
public class ConstructedExternal implements PropertyHolder2, StreamOpener {
    private final TaggedStreamReader reader;

    public ConstructedExternal(TaggedStreamReader reader) {
        this.reader = reader;
    }

    /** Reads the parts and gives them as one sequence. */
    @Override
    public AsnPrimitive openStream() throws IOException {
        return new ItemSequence2(reader.readAll(), false);
    }

    @Override
    public AsnPrimitive getResources() {
        try {
            return openStream();
        } catch (IOException e) {
            // getResources cannot throw a checked exception, so a read failure becomes an
            // IllegalStateException that keeps the original as its cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
