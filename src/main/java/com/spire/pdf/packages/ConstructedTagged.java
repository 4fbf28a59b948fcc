package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Reads a context-specific tagged object whose content follows in the stream.
 */
public class ConstructedTagged implements PropertyHolder2 {
    private final boolean constructed;
    private final int tagNo;
    private final TaggedStreamReader reader;

    public ConstructedTagged(boolean constructed, int tagNo, TaggedStreamReader reader) {
        this.constructed = constructed;
        this.tagNo = tagNo;
        this.reader = reader;
    }

    /** Reads the content and gives the whole tagged object. */
    @Override
    public AsnPrimitive getResources() {
        try {
            // constructed and tagNo come from the tag already read; the reader supplies only the
            // content that follows it.
            return reader.readTaggedObject(constructed, tagNo);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
