package com.spire.pdf.packages;

/**
 * The kinds of brush of the drawing model, numbered as a metafile's brush objects number them
 * (EMF+ BrushType): solid color, hatch, texture, path gradient, linear gradient.
 */
public enum BrushType {
    SOLID(0),
    HATCH(1),
    TEXTURE(2),
    PATH_GRADIENT(3),
    LINEAR_GRADIENT(4);

    private final int value;

    BrushType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The kind with the number a record gives. */
    public static BrushType fromValue(int value) {
        for (BrushType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown brush type " + value);
    }
}
