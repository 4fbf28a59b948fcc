package com.spire.pdf.packages;

/**
 * ColorTransform interface has the methods apply to color transform
 */
public interface ColorTransform {
    /**
     * @return get transform
     */
    IntArrayHolder getTransform();

    /**
     * @param rs2 another value to combine with this transform
     * @return the combined value
     */
    IntArrayHolder concat(IntArrayHolder rs2);

    BigPolynomial transformRect(BigPolynomial rect);

    IntArrayHolder scale(IntArrayHolder transform, int value);
}
