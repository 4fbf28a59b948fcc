package com.spire.pdf.packages;

/**
 * A plex of character positions: the sorted positions that a cursor walks. unmaskName is a
 * hidden-string stand-in that returns the empty string; the strings stay hidden.
 */
public class PlcfTable {
    private final int[] positions;

    public PlcfTable(int[] positions) {
        // The array is kept as given, not copied. Later changes to it show through here.
        this.positions = positions;
    }

    public int getEntry(int index) {
        // An index outside 0 to getCount() - 1 throws ArrayIndexOutOfBoundsException.
        return positions[index];
    }

    public int getCount() {
        return positions.length;
    }

    public static String unmaskName(String s) {
        // Gives the empty string for any argument.
        return "";
    }
}
