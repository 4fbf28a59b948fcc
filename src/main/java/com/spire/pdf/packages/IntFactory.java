package com.spire.pdf.packages;

public class IntFactory implements IndexedItemSource {

    @Override
    public TiffEntry getItem(int index) {
        // Builds a new ElementsValue from the given index on every call.
        return new ElementsValue(index);
    }

}
