package com.spire.pdf.packages;

/**
 * A predefined CFF encoding: the SID of the glyph name of each character code.
 */
public class CffEncodingTable {
    private final int[] sids;

    public CffEncodingTable(int[] sids) {
        this.sids = sids;
    }

    /** The SID of the glyph that the code names (0, .notdef, where the code is not encoded). */
    public int map(byte code) {
        // The code is read unsigned, so the table needs all 256 entries or codes past its end
        // throw.
        return this.sids[code & 0xFF];
    }
}
