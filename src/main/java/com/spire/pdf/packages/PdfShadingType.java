package com.spire.pdf.packages;

/**
 * The ShadingType entry of a shading dictionary (ISO 32000-1, 8.7.4.5, Table 78).
 */
public enum PdfShadingType {
    FUNCTION_BASED(1),
    AXIAL(2),
    RADIAL(3),
    FREE_FORM_GOURAUD(4),
    LATTICE_FORM_GOURAUD(5),
    COONS_PATCH(6),
    TENSOR_PRODUCT_PATCH(7);

    private final int value;

    PdfShadingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
