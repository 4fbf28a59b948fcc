package com.spire.pdf.packages;

/**
 * An entry of an LZW decoder's table, as CodeReaderBase keeps it: the last byte of the string the
 * entry stands for, the string's length less one (depth), the distance back to the entry of the
 * string without its last byte (span), and the string's first byte. A value type: {@link #Clone()}
 * and {@link #CloneTo} copy it.
 */
public class LzwEntry {
    public byte symbol;
    public int depth;
    public int span;
    public byte firstByte;

    /**
     * All four fields are primitives, so the copy shares nothing with this entry.
     */
    public LzwEntry Clone() {
        LzwEntry copy = new LzwEntry();
        CloneTo(copy);
        return copy;
    }

    /**
     * Overwrites every field of target.
     */
    public void CloneTo(LzwEntry target) {
        target.symbol = symbol;
        target.depth = depth;
        target.span = span;
        target.firstByte = firstByte;
    }
}
