package com.spire.pdf.packages;

/**
 * The dash pattern of a pen: solid, one of the standard patterns, or a custom one.
 */
public enum DashStyleType {
    SOLID(0),
    DASH(1),
    DOT(2),
    DASH_DOT(3),
    DASH_DOT_DOT(4),
    CUSTOM(5);

    private final int value;

    DashStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The style with the given number; SOLID for numbers that are none. */
    public static DashStyleType fromInt(int value) {
        // This is a linear search, and values() builds a new array on every call.
        for (DashStyleType style : values()) {
            if (style.value == value) {
                return style;
            }
        }
        // Any number outside 0 to 5 gives SOLID rather than failing.
        return SOLID;
    }
}
