package com.spire.pdf.packages;

/**
 * Thrown when a profile added to a transform sequence does not take the colour space the
 * sequence puts out (unchecked, as SegmentPath throws it without declaring it).
 */
public class ColorSpaceMismatchException extends ArgumentException2 {
    /**
     * Takes no arguments: the message is fixed and names neither the profile's colour space nor
     * the expected one.
     */
    public ColorSpaceMismatchException() {
        super("The profile's colour space does not match the output of the previous profile.");
    }
}
