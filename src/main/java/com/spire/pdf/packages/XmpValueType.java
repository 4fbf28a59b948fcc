package com.spire.pdf.packages;

/**
 * The structured value types of XMP properties that a schema makes typed properties for: dimensions
 * (stDim), compound and nested structures, fonts (stFnt) and thumbnail images.
 */
public enum XmpValueType {
    /**
     * Ordinals follow declaration order; add new types at the end.
     */
    DIMENSIONS,
    COMPOUND,
    FONT,
    NESTED,
    IMAGE
}
