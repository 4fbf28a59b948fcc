package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;

/**
 * A drawing record holding one object id: the pen that draws a path.
 */
public class CountOnlyEntry extends EmfPlusRecord {
    // pen id
    private int value;

    /**
     * The record is built from one already read; the pen id stays 0 until setValue.
     */
    public CountOnlyEntry(EmfPlusRecord source) {
        super(source);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
