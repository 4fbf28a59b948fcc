/*
 * Holds the three zip64 modes as int constants, with MODE_DEFAULT sharing 0 with MODE_AS_NEEDED,
 * and converts between modes and their names. parse maps a name to a mode, and toOptionName and
 * toDisplayName map a mode back to a name.
 */
package com.spire.pdf.packages;

public final class Zip64Option {
    public static final int MODE_AS_NEEDED = 0;
    public static final int MODE_ALWAYS = 1;
    public static final int MODE_NEVER = 2;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_COUNT = 4;

    private Zip64Option() {
    }

    public static int parse(String zip64Option) {
        // An empty string parses as 0, the as-needed mode, and a name that matches no mode throws
        // IllegalArgumentException.
        if ("".equals(zip64Option)) {
            return 0;
        } else if (LeftDelimiter.decryptString("").equals(zip64Option)) {
            return 0;
        } else if (TokenParserBase.xorChars("").equals(zip64Option)) {
            return 1;
        } else if (LeftDelimiter.decryptString("").equals(zip64Option)) {
            return 2;
        } else {
            throw new IllegalArgumentException(TokenParserBase.xorChars(""));
        }
    }

    public static String toOptionName(int zip64Option) {
        // Values other than 0, 1 and 2 fall to the default branch and return a name rather than
        // throwing, unlike parse.
        switch(zip64Option) {
            case 0:
                return LeftDelimiter.decryptString("");
            case 1:
                return TokenParserBase.xorChars("");
            case 2:
                return LeftDelimiter.decryptString("");
            default:
                return TokenParserBase.xorChars("");
        }
    }

    public static String toDisplayName(int zip64Option) {
        switch(zip64Option) {
            case 0:
                return LeftDelimiter.decryptString("");
            case 1:
                return TokenParserBase.xorChars("");
            case 2:
                return LeftDelimiter.decryptString("");
            default:
                return TokenParserBase.xorChars("");
        }
    }

    public static int[] getValues() {
        // Four entries to match MODE_COUNT, with 0 listed twice, for MODE_AS_NEEDED and
        // MODE_DEFAULT.
        return new int[]{0, 0, 1, 2};
    }
}
