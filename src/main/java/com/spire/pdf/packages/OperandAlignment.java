package com.spire.pdf.packages;

/**
 * The group of a property operation (bits 10 to 12 of its code): which kind of properties
 * (paragraph, character, picture, section or table) the operation changes.
 */
public enum OperandAlignment {
    NONE(0),
    PARAGRAPH(1),
    CHARACTER(2),
    PICTURE(3),
    SECTION(4),
    TABLE(5),
    /**
     * Groups 6 and 7 name no kind but keep a constant for every three-bit value.
     */
    RESERVED_6(6),
    RESERVED_7(7);

    private final int code;

    OperandAlignment(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Codes 0 to 7 all decode. Any other code throws IllegalArgumentException.
     */
    public static OperandAlignment fromCode(int code) {
        for (OperandAlignment group : values()) {
            if (group.code == code) {
                return group;
            }
        }
        throw new IllegalArgumentException("Unknown operation group: " + code);
    }
}
