package com.spire.pdf.packages;

/**
 * The kind of object an EMF+ Object record defines (MS-EMFPLUS 2.1.1.22, ObjectType), as it
 * stands in bits 8 to 14 of the record's flags.
 */
public enum ObjectType {
    INVALID(0x00),
    BRUSH(0x01),
    PEN(0x02),
    PATH(0x03),
    REGION(0x04),
    IMAGE(0x05),
    FONT(0x06),
    STRING_FORMAT(0x07),
    IMAGE_ATTRIBUTES(0x08),
    CUSTOM_LINE_CAP(0x09);

    private final int value;

    ObjectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type held in the given record flags, masked to their high byte (the continuation bit,
     * 0x8000, is left out); INVALID for a type the specification does not name.
     */
    public static ObjectType fromValue(int flags) {
        // The mask keeps bits 8 to 14, dropping the continuation bit and the object id in the low
        // byte: flags 0x8203 give 2, PEN.
        int type = (flags & 0x7F00) >> 8;
        for (ObjectType objectType : values()) {
            if (objectType.value == type) {
                return objectType;
            }
        }
        return INVALID;
    }
}
