package com.spire.pdf.packages;

/**
 * The unit of a width in a Word binary document (MS-DOC Fts): none, automatic, fiftieths of a
 * percent, twips (dxa), or twips in the system's measure (dxaSys).
 */
public enum WidthType {
    Default(0),
    Auto(1),
    Percent(2),
    TWIPS(3),
    TWIPS_ALT(0x13);

    private final int value;

    WidthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The unit of the value, or Default for a value that names none. */
    public static WidthType fromValue(int value) {
        // Matches on the stored code, not the ordinal. An unknown code such as 7 gives Default
        // instead of throwing.
        for (WidthType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Default;
    }
}
