/*
 * Maps between integer theme color values and decoded names or labels. getThemeColorValue tests a
 * name against a fixed sequence of decoded strings, alternating between two decoders, and returns
 * the constant of the first match. getThemeColorLabel and getThemeColorName go the other way
 * through switches, and getThemeColorValues lists values 0 to 15. unscrambleName is a standalone
 * XOR decoder shaped like PageImposer.decode but with its own keys.
 */
package com.spire.pdf.packages;

public final class ThemeColors {

    /**
     * The constants run from 0 without gaps, so in the array from getThemeColorValues the value at
     * position n is n.
     */
    public static final int THEME_COLOR_0 = 0;
    public static final int THEME_COLOR_1 = 1;
    public static final int THEME_COLOR_2 = 2;
    public static final int THEME_COLOR_3 = 3;
    public static final int THEME_COLOR_4 = 4;
    public static final int THEME_COLOR_5 = 5;
    public static final int THEME_COLOR_6 = 6;
    public static final int THEME_COLOR_7 = 7;
    public static final int THEME_COLOR_8 = 8;
    public static final int THEME_COLOR_9 = 9;
    public static final int THEME_COLOR_10 = 10;
    public static final int THEME_COLOR_11 = 11;
    public static final int THEME_COLOR_12 = 12;
    public static final int THEME_COLOR_13 = 13;
    public static final int THEME_COLOR_14 = 14;
    public static final int THEME_COLOR_15 = 15;
    public static final int THEME_COLOR_16 = 16;

    /**
     * Checks run top to bottom and the first equal string decides the result, so the order of
     * these ifs is their precedence; each one decodes its string again on every call.
     */
    public static int getThemeColorValue(String name) {
        if (ExceptionMessage.decode("").
            equals(name)) {
            return THEME_COLOR_0;
        }

        if (ImageDataWriter.unscramble("").
            equals(name)) {
            return THEME_COLOR_1;
        }

        if (ExceptionMessage.decode("").
            equals(name)) {
            return THEME_COLOR_2;
        }

        if (ImageDataWriter.unscramble("").
            equals(name)) {
            return THEME_COLOR_3;
        }

        if (ExceptionMessage.decode("").
            equals(name)) {
            return THEME_COLOR_4;
        }

        if (ImageDataWriter.unscramble("").
            equals(name)) {
            return THEME_COLOR_5;
        }

        if (ExceptionMessage.decode("").
            equals(name)) {
            return THEME_COLOR_6;
        }

        if (ImageDataWriter.unscramble("").
            equals(name)) {
            return THEME_COLOR_7;
        }

        if (ExceptionMessage.decode("").
            equals(name)) {
            return THEME_COLOR_8;
        }

        if (ImageDataWriter.unscramble("").
            equals(name)) {
            return THEME_COLOR_9;
        }

        if (ExceptionMessage.decode("").
            equals(name)) {
            return THEME_COLOR_10;
        }

        if (ImageDataWriter.unscramble("").
            equals(name)) {
            return THEME_COLOR_11;
        }

        if (ExceptionMessage.decode("").
            equals(name)) {
            return THEME_COLOR_12;
        }

        if (ImageDataWriter.unscramble("").
            equals(name)) {
            return THEME_COLOR_13;
        }

        if (ExceptionMessage.decode("").
            equals(name)) {
            return THEME_COLOR_14;
        }

        if (ImageDataWriter.unscramble("").
            equals(name)) {
            return THEME_COLOR_15;
        }

        // A name matching none of the sixteen checks throws IllegalArgumentException rather than
        // returning a default value.
        throw new IllegalArgumentException(
            ExceptionMessage.decode(""));
    }

    /**
     * Values 0 to 15 each have a case; any other int, negative or above 15, falls to default and
     * still returns a string, unlike getThemeColorValue, which throws on an unknown name.
     */
    public static String getThemeColorLabel(int value) {
        switch (value) {
            // Cases alternate decoders: even values use ImageDataWriter.unscramble and odd ones
            // ExceptionMessage.decode, the reverse of the pairing in getThemeColorValue.
            case THEME_COLOR_0: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_1: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_2: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_3: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_4: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_5: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_6: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_7: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_8: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_9: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_10: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_11: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_12: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_13: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_14: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_15: {
                return ExceptionMessage.decode("");
            }

            default: {
                return ImageDataWriter.unscramble("");
            }
        }
    }

    /**
     * Uses the same decoder choice per value as getThemeColorLabel, including
     * ImageDataWriter.unscramble for the default branch outside 0 to 15.
     */
    public static String getThemeColorName(int value) {
        switch (value) {
            case THEME_COLOR_0: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_1: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_2: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_3: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_4: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_5: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_6: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_7: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_8: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_9: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_10: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_11: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_12: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_13: {
                return ExceptionMessage.decode("");
            }

            case THEME_COLOR_14: {
                return ImageDataWriter.unscramble("");
            }

            case THEME_COLOR_15: {
                return ExceptionMessage.decode("");
            }

            default: {
                return ImageDataWriter.unscramble("");
            }
        }
    }

    private ThemeColors() {}

    public static int[] getThemeColorValues() {
        // A new array is built on each call, so callers may modify it without affecting later
        // calls.
        return new int[] {  THEME_COLOR_0, THEME_COLOR_1, THEME_COLOR_2,
                THEME_COLOR_3, THEME_COLOR_4, THEME_COLOR_5, THEME_COLOR_6,
                THEME_COLOR_7, THEME_COLOR_8, THEME_COLOR_9, THEME_COLOR_10,
                THEME_COLOR_11, THEME_COLOR_12, THEME_COLOR_13,
                THEME_COLOR_14, THEME_COLOR_15 };
    }

    // XOR-decodes from the last character backwards, alternating two keys
    public static String unscrambleName(String s) {
        int unusedKey = (3 ^ 5) << 4 ^ 1 << 1;
        // Shifts bind tighter than XOR, so (2^5)<<4 ^ 2<<1 is 112 ^ 4 = 116, and xorKey2 below is
        // 8 ^ 7 = 15.
        int xorKey1 = (2 ^ 5) << 4 ^ 2 << 1;
        int xorKey2 = 1 << 3 ^ (2 ^ 5);
        int len = s.length();
        char[] cs = new char[len];
        // Position counts from the end: the last character uses 116, the next one back 15, and so
        // on, so the key for the first character depends on whether the length is odd or even.
        for (int i = len - 1; i >= 0; i--) {
            cs[i] = (char) (s.charAt(i) ^ (
                    (len - 1 - i) % 2 == 0 ? xorKey1 : xorKey2));
        }
        return new String(cs);
    }
}
