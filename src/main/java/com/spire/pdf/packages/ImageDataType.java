package com.spire.pdf.packages;

/**
 * The kind of data an EMF+ image object holds (MS-EMFPLUS 2.1.1.15, ImageDataType).
 */
public enum ImageDataType {
    UNKNOWN(0),
    BITMAP(1),
    METAFILE(2);

    private final int value;

    ImageDataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of the given value; UNKNOWN for a value the specification does not name. */
    public static ImageDataType fromValue(int value) {
        // A linear search suffices for three constants; 0 and any unnamed value both give UNKNOWN.
        for (ImageDataType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
