package com.spire.pdf.packages;

/**
 * Thrown when a chunk's data does not have the form its reader expects (a tIME chunk that is not
 * seven bytes long); unchecked.
 */
public class SegmentException extends RuntimeException {
    /**
     * Unchecked, so readers may throw it without declaring it.
     */
    public SegmentException(String message) {
        super(message);
    }
}
