package com.spire.pdf.packages;

/**
 * What a CFF font's data starts with (Adobe TN #5176, 6 and 7): its header, of which the size
 * (hdrSize) tells where the Name INDEX starts, and the Name INDEX, whose position is where it
 * ends and whose last value where it starts (the block a subset copies as it is).
 */
public class CffStreamInfo {

    /**
     * Both parts are created once and never replaced; callers fill them in.
     */
    private final Entry entry = new Entry();
    private final RunLengthInfo range = new RunLengthInfo();

    /** The header. */
    public Entry getEntry() {
        return entry;
    }

    /** The Name INDEX: its items, and where it ends (position) and starts (last value). */
    public RunLengthInfo getRange() {
        return range;
    }

    /** The header of CFF font data, by its size. */
    public static class Entry {
        /**
         * 4 until setBytes changes it.
         */
        private int bytes = 4;

        /** The size of the header (hdrSize), 4 for the header of format 1. */
        public int getBytes() {
            return bytes;
        }

        public void setBytes(int value) {
            bytes = value;
        }
    }
}
