/*
 * Declares a set of abstract long-valued accessors for subclasses to supply, plus a static helper
 * that turns a string into another string of equal length by XOR-ing each character with one of
 * two fixed keys.
 */
package com.spire.pdf.packages;

public abstract class LongRange {
    public abstract long getStart();
    public abstract long getEnd();
    public abstract long getOffset();
    public abstract long getLength();
    public abstract long getMaxValue();
    public abstract long getMinValue();
    public abstract long getCount();
    public abstract long getStep();
    public abstract long getBase();
    public abstract long getLimit();
    public abstract long getRange();
    public abstract long getSize();

    public static String decodeString(String encData) {
        int _mask = (5 << 4 ^ 1);
        int iRef = encData.length();
        char[] ret = new char[iRef];
        // This value, 80 ^ 4 = 84, is the key used for every second character counted back from
        // the end; the loop's own key is 8 ^ 7 = 15.
        _mask = 5 << 4 ^ 2 << 1;
        int idx = ret.length;
        // An empty input makes idx and iRef -1, so the loop never runs and an empty string comes
        // back.
        iRef = (idx=idx-1);
        // characters are decoded from the end, alternating between two keys
        for (int _slen = (1 << 3) ^ (2 ^ 5) ; iRef >=0; iRef = idx) {
            int ic1 = idx--;
            ret[ic1] =(char)(encData.charAt(ic1) ^ _slen);
            // With an odd length the last pass handles only index 0, so this break stops before a
            // second read at -1; for length 3, indexes 2 and 0 use 15 and index 1 uses 84.
            if (idx<0)
                break;
            int ic2 = idx--;
            ret[ic2] = (char)(encData.charAt(ic2) ^ _mask);
        }
        return new String(ret);
    }
}
