package com.spire.pdf.packages;

// Hidden-string holder: decodeName, defaultFormat are stand-ins that return the empty string.

public class FloatGrid {
    /**
     * Private constructor to prevent instantiation of this class
     */
    private FloatGrid() {
    }

    /**
     * Creates a float[sizeX][sizeY] array.
     *
     * @param sizeX first dimension of the float array
     * @param sizeY second dimension of the float array
     * @return the newly created float[sizeX][sizeY] array
     */
    public static float[][] createFloatMatrix(int sizeX, int sizeY) {
        float[][] result = new float[sizeX][];
        for (int i = 0; i < sizeX; i++) {
            result[i] = new float[sizeY];
        }
        return result;
    }

    /**
     * XORs the characters, counted from the last one, alternately with two
     * fixed keys.
     */
    public static String decodeText(String encoded) {
        char[] chars = new char[encoded.length()];
        int keyMask = 1 << 3;
        int keyMask2 = (3 ^ 5) << 3 ^ (2 ^ 5);
        for (int i = encoded.length() - 1; i >= 0; i--) {
            char c = encoded.charAt(i);
            if ((encoded.length() - 1 - i) % 2 == 0) {
                chars[i] = (char) (c ^ keyMask2);
            } else {
                chars[i] = (char) (c ^ keyMask);
            }
        }
        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeName(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String defaultFormat(String s) {
        return "";
    }
}
