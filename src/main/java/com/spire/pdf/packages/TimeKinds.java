/*
 * Holds integer kind constants and converts between them and decoded text names. parseTimeKind
 * maps a name to a kind, getKindName and getKindLabel map a kind back to text, and getAllKinds
 * lists the kinds parseTimeKind can return. The class has only static members and cannot be
 * instantiated.
 */
package com.spire.pdf.packages;

public final class TimeKinds {
    public static final int KIND_ONE = 1;
    public static final int KIND_ZERO = 0;

    /**
     * Names are tested in order and the first equal one decides the kind; a null or unmatched name
     * reaches the throw.
     */
    public static int parseTimeKind(String whichTimeName) {
        if (ColumnLayout2.xorDecode("").equals(whichTimeName)) {
            return KIND_ZERO;
        }
        if (StringHelperThree.decode("").equals(whichTimeName)) {
            return KIND_ONE;
        }
        if (ColumnLayout2.xorDecode("").equals(whichTimeName)) {
            return KIND_TWO;
        }
        throw new IllegalArgumentException(StringHelperThree.decode(""));
    }

    private TimeKinds() {
    }

    /**
     * Builds a new array on each call with three kinds; KIND_THREE is not included.
     */
    public static int[] getAllKinds() {
        return new int[] { KIND_ZERO, KIND_ONE, KIND_TWO };
    }

    // Decodes from the end of the string, alternating two XOR keys.
    public static String unscrambleText(String text) {
        int k = 4 << 4 ^ (3 ^ 5) << 1;
        int len = text.length(), i = (len - 1);
        char[] newDate = new char[len];
        int evenKey = 4 << 4 ^ (2 << 2 ^ 3);
        int oddKey = 5 << 4 ^ 1;
        // Characters are taken in pairs from the end: the last and every second one before it use
        // oddKey, the others evenKey, so index 0 gets oddKey only for odd lengths.
        while (i >= 0) {
            newDate[i] = (char)((int)(text.charAt(i--) ^ oddKey));
            if (i >= 0) {
                newDate[i] = (char)((int)(text.charAt(i--) ^ evenKey));
            }
        }
        return (new String(newDate));
    }

    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static String getKindName(int whichTime) {
        switch(whichTime) {
            case KIND_ZERO:
                return ColumnLayout2.xorDecode("");
            case KIND_ONE:
                return StringHelperThree.decode("");
            case KIND_TWO:
                return ColumnLayout2.xorDecode("");
        }
        // Every unlisted value, KIND_THREE included, falls through to this fallback text.
        return StringHelperThree.decode("");
    }

    /**
     * Uses the same case-by-case mapping as getKindName.
     */
    public static String getKindLabel(int whichTime) {
        switch(whichTime) {
            case KIND_ZERO:
                return ColumnLayout2.xorDecode("");
            case KIND_ONE:
                return StringHelperThree.decode("");
            case KIND_TWO:
                return ColumnLayout2.xorDecode("");
        }
        return StringHelperThree.decode("");
    }

}
