/*
 * Defines four integer image-type constants and converts between codes and decoded names, plus a
 * character-level XOR routine. typeName and fallbackTypeName use the same mapping, and
 * typeFromName reverses it only for codes 0 to 2.
 */
package com.spire.pdf.packages;

@PortedEnum
public final class GdiImageTypes {

    private GdiImageTypes() {
    }

    public static final int ZERO = 0;

    public static final int ONE = 1;

    public static final int THREE = 3;

    public static final int TWO = 2;

    /**
     * Any code other than 0, 1 or 2, negative values included, falls to the default branch.
     */
    public static String fallbackTypeName(int gdiImageType) {
        switch (gdiImageType) {
            case ZERO:
                return StyleDefaults.xorDecode("");
            case ONE:
                return TreeParameterSpec.xorDecode("");
            case TWO:
                return StyleDefaults.xorDecode("");
            default: // this case covers THREE as well
                return TreeParameterSpec.xorDecode("");
        }
    }

    /**
     * THREE is not part of the returned array.
     */
    public static int[] getAllTypes() {
        return new int[]{ZERO, ONE, TWO};
    }

    /**
     * No branch returns THREE, and a name matching none of the three decoded strings throws
     * IllegalArgumentException.
     */
    public static int typeFromName(String gdiImageTypeName) {
        if (StyleDefaults.xorDecode("").equals(gdiImageTypeName)) {
            return ZERO;
        } else if (TreeParameterSpec.xorDecode("").equals(gdiImageTypeName)) {
            return ONE;
        } else if (StyleDefaults.xorDecode("").equals(gdiImageTypeName)) {
            return TWO;
        } else {
            throw new IllegalArgumentException(TreeParameterSpec.xorDecode(""));
        }
    }

    public static String typeName(int gdiImageType) {
        switch (gdiImageType) {
            case ZERO:
                return StyleDefaults.xorDecode("");
            case ONE:
                return TreeParameterSpec.xorDecode("");
            case TWO:
                return StyleDefaults.xorDecode("");
            default: // this case covers THREE as well
                return TreeParameterSpec.xorDecode("");
        }
    }

    // Decodes from the last character backwards, XOR-ing with two alternating keys.
    public static String xorString(String input) {
        char[] chars = new char[input.length()];
        int key = (2 ^ 5) << 3 ^ 2;
        int key2 = (3 ^ 5) << 3 ^ 2;
        int key3 = 4 << 4 ^ (2 << 2 ^ 1);
        // key2 evaluates to 50 and key3 to 73, so for a three-character input index 2 uses 73,
        // index 1 uses 50 and index 0 uses 73; an empty input skips the loop.
        int i = input.length() - 1;
        while (i >= 0) {
            chars[i] = (char) (input.charAt(i--) ^ key3);
            // Stops odd-length inputs before index -1 is read.
            if (i < 0) break;
            chars[i] = (char) (input.charAt(i--) ^ key2);
        }
        return new String(chars);
    }
}
