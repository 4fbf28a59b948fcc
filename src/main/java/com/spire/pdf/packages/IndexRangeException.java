package com.spire.pdf.packages;

/**
 * Thrown when an index (of a page, row or item) lies outside the range of its collection.
 */
public class IndexRangeException extends IndexOutOfBoundsException {
    public IndexRangeException() {
        super();
    }

    public IndexRangeException(String message) {
        super(message);
    }
}
