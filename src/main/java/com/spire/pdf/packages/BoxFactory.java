/*
 * Supplies a new BoxImpl built from the requested index on each getItem call.
 */
package com.spire.pdf.packages;

public class BoxFactory implements IndexedItemSource {
    @Override
    public TiffEntry getItem(int i) {
        return new BoxImpl(i);
    }
}
