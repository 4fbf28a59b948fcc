package com.spire.pdf.packages;

public interface Palette {
    PaletteEntry[] getEntries();

    int size();

    int indexOf(PaletteEntry entry);

    PaletteEntry getEntry(int index);

    int getChildCount(int offset);

    int getOffset(int index);

    boolean isEmpty();

    int[] getIndices();
}
