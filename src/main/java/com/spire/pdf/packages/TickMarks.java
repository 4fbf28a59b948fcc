/*
 * Maps tick-mark kinds, held as int constants, to and from strings. toLabel and toDisplayName map
 * each kind through the same decoding calls. fromName parses a string back into a kind and throws
 * IllegalArgumentException for anything unrecognised. allValues lists the four kinds NONE, INSIDE,
 * OUTSIDE and CROSS. xorDecode is a separate helper that reverses a character-wise XOR.
 */
package com.spire.pdf.packages;

// 刻度线类型及其名称
public final class TickMarks {
    /**
     * ALL is not returned by allValues and has no case of its own in toLabel, toDisplayName or
     * fromName.
     */
    public static final int ALL = 4;

    public static final int OUTSIDE = 2;

    public static final int CROSS = 3;

    public static final int NONE = 0;

    public static final int INSIDE = 1;

    private TickMarks() {
    }

    public static String toLabel(int l) {
        // Values outside 0 to 3, including ALL, reach the fallback return at the end.
        switch (l) {
            case NONE:
                return StringDecoder.decodeString("");
            case INSIDE:
                return FloatGrid.decodeName("");
            case OUTSIDE:
                return StringDecoder.decodeString("");
            case CROSS:
                return FloatGrid.decodeName("");
        }
        return StringDecoder.decodeString("");
    }

    //获取 刻度名称
    public static String toDisplayName(int tickMark) {
        // Same mapping and fallback as toLabel, case for case.
        switch (tickMark) {
            case NONE:
                return StringDecoder.decodeString("");
                
            case INSIDE:
                return FloatGrid.decodeName("");
                
            case OUTSIDE:
                return StringDecoder.decodeString("");
                
            case CROSS:
                return FloatGrid.decodeName("");
                
        }
        return StringDecoder.decodeString("");
    }

    //文本解码
    public static String xorDecode(String byteDataString) {
        // XORs with two keys that alternate from the last character backwards. The last character
        // uses key2, the one before it key3, and so on. Which key meets a given position therefore
        // depends on whether the length is odd or even. The output has the input's length, and
        // empty input gives an empty string.
        int key0 = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int byteDataLength = byteDataString.length();
        char[] decodeString = new char[byteDataLength];
        int key3 = 4 << 4 ^ 3;
        int counter = byteDataLength - 1;
        int key2 = 5 << 4 ^ (2 << 2 ^ 3);
        while (counter >= 0) {
            decodeString[counter] = (char) (byteDataString.charAt(counter) ^ key2);
            counter--;
            // Stops after a key2 step when an odd-length string runs out at index 0.
            if (counter < 0) {
                break;
            }
            decodeString[counter] = (char) (byteDataString.charAt(counter) ^ key3);
            counter--;
        }
        return new String(decodeString);
    }

    // 从名称中获取 刻度类型
    public static int fromName(String name) {
        // Candidates are compared with equals in order, and the first match decides the kind.
        if (FloatGrid.decodeName("").equals(name)) {
            return NONE;
        } else if (StringDecoder.decodeString("").equals(name)) {
            return INSIDE;
        } else if (FloatGrid.decodeName("").equals(name)) {
            return OUTSIDE;
        } else if (StringDecoder.decodeString("").equals(name)) {
            return CROSS;
        } else {
            // No candidate matched, so the name is rejected.
            throw new IllegalArgumentException(FloatGrid.decodeName(""));
        }
    }

    public static int[] allValues() {
        // Returns a new array on each call, so callers may change it freely.
        return new int[]{NONE, INSIDE, OUTSIDE, CROSS};
    }

}
