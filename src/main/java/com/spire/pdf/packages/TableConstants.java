package com.spire.pdf.packages;

/**
 * Kinds of the quantization tables of a JPEG 2000 code stream.
 */
public final class TableConstants {

    /** The tables of the scalar dead-zone quantizer (step exponents and normalized steps). */
    public static final int tableDataKind = 0;

    /**
     * No instances; the class only holds the constant.
     */
    private TableConstants() {
    }
}
