/*
 * A color palette that maps between indexed entries and ARGB colors and reports its size, whether
 * it is empty and whether it has alpha.
 */
package com.spire.pdf.packages;

public interface Palette {
    PaletteEntry[] getEntries();

    int getSize();

    int indexOf(PaletteEntry entry);

    PaletteEntry getEntry(int index);

    int getColor(int index);

    int getIndex(int argb);

    boolean isEmpty();

    int[] getColors();

    boolean hasAlpha();
}
