package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;

/**
 * A drawing record holding one object id: the brush that fills a region.
 */
public class BoundsEntry extends EmfPlusRecord {
    // brush id, or an ARGB color when the record flags say so
    private int value;

    /**
     * The record is built from one already read; value stays 0 until setValue.
     */
    public BoundsEntry(EmfPlusRecord source) {
        super(source);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
