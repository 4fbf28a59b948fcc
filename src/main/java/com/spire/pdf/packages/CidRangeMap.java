package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The notdef ranges of a CMap (beginnotdefrange ... endnotdefrange): for each range of source
 * codes, given as the hex strings the CMap writes, the CID of the glyph that stands for a code of
 * the range that has no glyph of its own.
 */
public class CidRangeMap {
    private final ArrayList<String> lows = new ArrayList<String>();
    private final ArrayList<String> highs = new ArrayList<String>();
    private final ArrayList<Character> cids = new ArrayList<Character>();

    public CidRangeMap() {
    }

    /**
     * Adds the range of source codes from low to high (hex strings of equal length) mapped to
     * the CID.
     */
    public void addCidRange(String low, String high, char cid) {
        // The three lists stay in step, with entry i of each belonging to the same range. Nothing
        // checks that low is at most high or that the lengths match.
        lows.add(low);
        highs.add(high);
        cids.add(Character.valueOf(cid));
    }
}
