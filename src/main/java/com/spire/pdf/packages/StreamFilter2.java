package com.spire.pdf.packages;

/**
 * A {@link MarkerScanner} over the buffer of a {@link FilterContext}; the scanners of one
 * font program share the context.
 */
public class StreamFilter2 extends MarkerScanner {

    private final FilterContext context;

    public StreamFilter2(FilterContext context, StreamFilter2 parent) {
        // The scanner reads the context's data, so scanners made with one context see one buffer.
        super(parent, context.getData());
        this.context = context;
    }

    public FilterContext getContext() {
        return this.context;
    }
}
