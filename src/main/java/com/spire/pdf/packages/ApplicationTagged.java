package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads an application-class tagged object of indefinite length whose elements follow in the stream.
 */
public class ApplicationTagged implements PropertyHolder2 {
    private final int tagNo;
    private final TaggedStreamReader reader;

    public ApplicationTagged(int tagNo, TaggedStreamReader reader) {
        this.tagNo = tagNo;
        this.reader = reader;
    }

    /** Reads the elements and gives the whole tagged object. */
    @Override
    public AsnPrimitive getResources() {
        // The elements are read only when asked for, from the reader's current position.
        try {
            return new TaggedObject(tagNo, reader.readAll());
        } catch (IOException e) {
            // The interface method declares no IOException, so it is rethrown unchecked with its
            // message and cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
