package com.aspose.email.internal.emfdata;

/**
 * The type of a path point: its low nibble is the point type, the high bits its flags.
 */
public abstract class PathPointType {
    private int value;

    public int getValue() {
        return value;
    }

    /**
     * Sets the value from a byte read from the stream (taken as unsigned).
     */
    public void setValue(Object value) {
        // Masking keeps the value in 0-255, so byte -1 becomes 255; the point type is value &
        // 0x0F.
        this.value = ((Number) value).intValue() & 0xFF;
    }
}
