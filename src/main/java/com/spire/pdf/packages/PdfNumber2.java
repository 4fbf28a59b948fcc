package com.spire.pdf.packages;

/**
 * An unsigned rational number as a TIFF or EXIF RATIONAL value holds it: two unsigned 32-bit
 * integers, the numerator (low word on the stream) and the denominator (high word).
 * {@link Fraction} is the signed form (SRATIONAL).
 */
public class PdfNumber2 {
    private final long numerator;
    private final long denominator;

    /**
     * A whole number: the denominator is 1.
     */
    public PdfNumber2(long numerator) {
        this(numerator, 1L);
    }

    public PdfNumber2(long numerator, long denominator) {
        // Only the low 32 bits are kept, unsigned: -1 becomes 4294967295.
        this.numerator = numerator & 0xFFFFFFFFL;
        this.denominator = denominator & 0xFFFFFFFFL;
    }

    /**
     * The numerator, written first on the stream.
     */
    public long getLow() {
        return numerator;
    }

    /**
     * The denominator, written second on the stream.
     */
    public long getHigh() {
        return denominator;
    }

    public double doubleValue() {
        // A zero denominator gives Infinity, or NaN for 0/0.
        return (double) numerator / (double) denominator;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PdfNumber2)) {
            return false;
        }
        PdfNumber2 other = (PdfNumber2) obj;
        // Compares the raw pair, so 1/2 and 2/4 are not equal.
        return numerator == other.numerator && denominator == other.denominator;
    }

    @Override
    public int hashCode() {
        return (int) (numerator * 31 + denominator);
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
