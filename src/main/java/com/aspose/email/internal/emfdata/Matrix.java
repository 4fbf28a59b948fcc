package com.aspose.email.internal.emfdata;

/**
 * Three 32-bit values read as the transform slot of a glyph record.
 */
public class Matrix {
    /**
     * Only three integers are stored here, unlike the six floats of Transform.
     */
    private int type;
    private int count;
    private int flags;

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }
}
