package com.spire.pdf.packages;

/**
 * What a sub font's dictionary gives about its private part: where it starts in the font data
 * (pathState) and how many bytes it takes (storeHeight); 0 while the dictionary names none.
 */
public class DrawingStateHolder {
    /**
     * Offsets count from the start of the font data.
     */
    public long pathState;
    public long storeHeight;
}
