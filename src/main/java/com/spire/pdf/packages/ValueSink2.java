package com.spire.pdf.packages;

/**
 * Represents an operation on a single input value that produces no result.
 */
public interface ValueSink2 {
    void accept(Object value);
}
