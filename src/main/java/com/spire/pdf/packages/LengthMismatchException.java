package com.spire.pdf.packages;

/**
 * Thrown when an array argument does not hold as many values as the transform expects (unchecked,
 * as SegmentPath throws it without declaring it).
 */
public class LengthMismatchException extends ArgumentException2 {
    public LengthMismatchException() {
        // One fixed message, so the lengths that differ are not reported.
        super("Array length does not match the expected number of components.");
    }
}
