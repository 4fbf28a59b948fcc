package com.spire.pdf.packages;

/**
 * The ShadingType of a shading dictionary (ISO 32000-1, 8.7.4.5, table 78).
 */
public enum ShadingType {
    FUNCTION_BASED(1),
    AXIAL(2),
    RADIAL(3),
    FREE_FORM(4),
    LATTICE_FORM(5),
    COONS_PATCH(6),
    TENSOR_PRODUCT_PATCH(7);

    private final int value;

    ShadingType(int value) {
        this.value = value;
    }

    /** The number written as ShadingType. */
    public int getValue() {
        return value;
    }
}
