/*
 * Wraps a long as a code point value, with static helpers that compare two instances, test UTF-16
 * surrogate ranges and combine a high and low surrogate into one supplementary value. Ordering
 * compares only the low 32 bits as unsigned, while equality and hashing use the full long.
 */
package com.spire.pdf.packages;

public final class CodePoint {
    private long value;

    public static long getValue(CodePoint char32) {
        return char32.value;
    }

    /**
     * Masking with 0xffffffffL reads the low 32 bits as unsigned, so a value with bit 31 set sorts
     * above small values; higher bits are ignored here but not by isEqual.
     */
    public static boolean isLessThan(CodePoint bg1, CodePoint bg2) {
        return (bg1.value & 0xffffffffL) < (bg2.value & 0xffffffffL);
    }

    private CodePoint(long value) {
        this.value = value;
    }

    public static boolean notEquals(CodePoint bg1, CodePoint bg2) {
        return bg1.value != bg2.value;
    }

    private CodePoint(char c) {
        this.value = c;
    }

    @Override
    public boolean equals(Object o) {
        return isEqual(this, (CodePoint) o);
    }

    private CodePoint(char c, char SurrogateLow) {
        this.value = getValue(fromSurrogatePair(c, SurrogateLow));
    }

    public static boolean isEqual(CodePoint bg1, CodePoint bg2) {
        return bg1.value == bg2.value;
    }

    // Walks the string from the end, XOR-ing characters alternately with two keys
    public static String decodeString(String Input) {
        int len = Input.length();
        char[] temp = new char[len];
        // Shift binds tighter than XOR, so Key2 is (4 << 3) ^ 2; the last character takes Key2 and
        // earlier ones alternate, so for an even length the first character takes Key1.
        int Key1 = (2 ^ 5) << 4;
        int p1 = len - 1;
        int Key2 = 4 << 3 ^ 2;
        while (p1 >= 0) {
            temp[p1] = (char) (Input.charAt(p1--) ^ Key2);
            if (p1 < 0) break;
            temp[p1] = (char) (Input.charAt(p1--) ^ Key1);
        }
        return new String(temp);
    }

    public static boolean isGreaterThan(CodePoint bg1, CodePoint bg2) {
        return (bg1.value & 0xffffffffL) > (bg2.value & 0xffffffffL);
    }

    public static CodePoint fromLong(long char32) {
        return new CodePoint(char32);
    }

    public static boolean isLowSurrogate(char c) {
        return c >= '\udc00' && c <= '\udfff';
    }

    public CodePoint() {
        ;
    }

    public static boolean isHighSurrogate(char c) {
        return c >= '\ud800' && c <= '\udbff';
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones, matching equals, which compares the whole
        // long.
        return (int) (value ^ (value >>> 32));
    }

    public static CodePoint fromSurrogatePair(char SurrogateHigh, char SurrogateLow) {
        if (!isHighSurrogate(SurrogateHigh)) {
            throw new IllegalArgumentException(EncodedStrings.decode(""));
        }
        if (!isLowSurrogate(SurrogateLow)) {
            throw new IllegalArgumentException(StringDecoderD.decode(""));
        }
        return fromLong(0xFFFFFFFFL & ((SurrogateHigh - '\ud800') * 1024 + (SurrogateLow - '\udc00' + 65536)));
    }
}
