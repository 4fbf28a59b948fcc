/*
 * Pairs a start and end range, kept by Property, with a fixed index number.
 */
package com.aspose.email;

class IndexedRange extends Property {
    public IndexedRange(int startRange, int endRange, int index) {
        super(startRange, endRange);
        this.index = index;
    }

    private final int index;

    public final int getIndex() {
        return index;
    }
}
