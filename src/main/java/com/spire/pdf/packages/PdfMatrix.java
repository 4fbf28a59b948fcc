package com.spire.pdf.packages;

/**
 * The transformation matrix of a PDF content stream (ISO 32000-1, 8.3.3): the six numbers
 * a b c d e f of the "cm" and "Tm" operators, kept in an {@link AffineMatrix2} whose elements
 * {m11, m12, m21, m22, dx, dy} are in that order. Operations prepend, as the matrix's own do:
 * the transform given applies before the ones already in this matrix.
 */
public class PdfMatrix {
    private final AffineMatrix2 matrix;

    public PdfMatrix() {
        this.matrix = new AffineMatrix2();
    }

    /**
     * Wraps the given matrix without copying it; deepClone passes a fresh copy.
     */
    private PdfMatrix(AffineMatrix2 matrix) {
        this.matrix = matrix;
    }

    /** The live matrix: changes to it change this one. */
    public AffineMatrix2 getMatrix() {
        return matrix;
    }

    /** The matrix whose elements are written as the PDF array or operands. */
    public AffineMatrix2 getPrimitive() {
        return matrix;
    }

    /** Makes this matrix a copy of the given one. */
    public void setMatrix(AffineMatrix2 value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        // The field is final, so the values go into the held matrix, and callers holding
        // getMatrix's result see the change.
        value.copyTo(matrix);
    }

    public void setFromMatrix(AffineMatrix2 value) {
        setMatrix(value);
    }

    public void setTransform(AffineMatrix2 value) {
        setMatrix(value);
    }

    public void scale(float scaleX, float scaleY) {
        // The scale applies before the existing transform: after translate(10, 0), scale(2, 2)
        // maps (1, 0) to (2, 0) and then to (12, 0).
        matrix.scale(scaleX, scaleY, AffineMatrix2.PREPEND);
    }

    /** Scales by the size's width and height. */
    public void scaleBySize(FloatSize size) {
        scale(size.getWidth(), size.getHeight());
    }

    public void translate(float offsetX, float offsetY) {
        matrix.translate(offsetX, offsetY, AffineMatrix2.PREPEND);
    }

    /** Applies {@code other} before this matrix. */
    public void multiply(PdfMatrix other) {
        matrix.multiply(other.matrix, AffineMatrix2.PREPEND);
    }

    public PdfMatrix deepClone() {
        // The clone has its own matrix, so later changes to either one leave the other alone.
        return new PdfMatrix(matrix.copy());
    }

    /** The six numbers as content-stream operands: "a b c d e f". */
    @Override
    public String toString() {
        // Elements come in the order m11 m12 m21 m22 dx dy, which is a b c d e f; the identity
        // prints as "1 0 0 1 0 0".
        float[] elements = matrix.getElements();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < elements.length; i++) {
            if (i > 0) {
                text.append(' ');
            }
            text.append(PdfNumber.format(elements[i]));
        }
        return text.toString();
    }
}
