package com.spire.pdf.packages;

// Hidden-string holder: decodeString, xorString are stand-ins that return the empty string.

public final class ColorPixels {

    private ColorPixels() {
    }

    public static final byte PIXEL_ZERO = 0;
    public static final byte PIXEL_ONE = 1;

    public static final int LIMIT = 2;

    public static byte[] defaultPixels() {
        byte[] variants = {
                PIXEL_ZERO,
                PIXEL_ONE
        };

        return variants;
    }

    /**
     * Decodes a string by XOR-ing its characters from the end, alternating between two keys.
     */
    public static String decode(String s) {
        int unusedKey = 5 << 4 ^ 3;
        int length = s.length();
        char[] result = new char[length];
        int secondKey = 1 << 3 ^ 1;
        int index = length - 1;
        int firstKey = 4 << 4 ^ (3 << 2 ^ 1);
        while (index >= 0) {
            result[index] = (char) (s.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            result[index] = (char) (s.charAt(index) ^ secondKey);
            index--;
        }
        return new String(result);
    }

    public static String toDisplayName(byte colorPixel) {
        if (PIXEL_ZERO == colorPixel) {
            return NameMessages.getText(""); //$NON-NLS-1$
        } else if (PIXEL_ONE == colorPixel) {
            return ""; //$NON-NLS-1$
        } else {
            return VersionedItems.xorDecode(""); //$NON-NLS-1$
        }
    }

    public static String toName(byte colorPixel) {
        return toDisplayName(colorPixel);
    }

    public static byte fromName(String colorPixelName) {
        if (NameMessages.getText("").equals(colorPixelName)) { //$NON-NLS-1$
            return PIXEL_ZERO;
        } else if ("".equals(colorPixelName)) { //$NON-NLS-1$
            return PIXEL_ONE;
        } else {
            throw new IllegalArgumentException(VersionedItems.xorDecode("")); //$NON-NLS-1$
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorString(String s) {
        return "";
    }
}
