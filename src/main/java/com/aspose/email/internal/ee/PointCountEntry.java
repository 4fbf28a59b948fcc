package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;

/**
 * A record holding one 32-bit value: the stack index of the container that ends.
 */
public class PointCountEntry extends EmfPlusRecord {
    /**
     * Held as a signed int with no range check, so any value read passes through unchanged.
     */
    private int value;

    public PointCountEntry(EmfPlusRecord source) {
        super(source);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
