package com.spire.pdf.packages;

/** The bytes of a stream body a scanner took, and the filter they are written with. */
public class BodyStream {
    /**
     * The bytes are null until setBytes is called.
     */
    private byte[] bytes;
    /**
     * The filter stays FilterKind.DEFAULT unless it is set.
     */
    private FilterKind filter = FilterKind.DEFAULT;

    public byte[] getBytes() {
        return this.bytes;
    }

    public void setBytes(byte[] value) {
        this.bytes = value;
    }

    public FilterKind getFilter() {
        return this.filter;
    }

    public void setFilter(FilterKind value) {
        this.filter = value;
    }
}
