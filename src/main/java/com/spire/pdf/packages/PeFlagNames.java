/*
 * Holds int flag constants and static lookups between them and text, each string coming from
 * TagNames.decodeString or TextKeys.unscramble; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

/**
 * Maps PE flag values to their names and back.
 */
@IntEnum
public final class PeFlagNames {
    public static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    /**
     * Same value as FLAG_FOUR, so it maps to the same text.
     */
    public static final int FLAG_FOUR_ALT = FLAG_FOUR;

    private PeFlagNames() {
    }

    public static String getFlagName(int peFlags) {
        // Values other than the four constants fall to the default text instead of failing.
        switch (peFlags) {
            case FLAG_FOUR:
                return TagNames.decodeString("");
            case FLAG_TWO:
                return TextKeys.unscramble("");
            case FLAG_ONE:
                return TextKeys.unscramble("");
            case FLAG_NONE:
                return TagNames.decodeString("");
            default:
                return TagNames.decodeString("");
        }
    }

    public static String getFlagLabel(int peFlags) {
        // Second text set, keyed by the same values as getFlagName, with its own default.
        switch (peFlags) {
            case FLAG_FOUR:
                return TextKeys.unscramble("");
            case FLAG_TWO:
                return TagNames.decodeString("");
            case FLAG_ONE:
                return TagNames.decodeString("");
            case FLAG_NONE:
                return TextKeys.unscramble("");
            default:
                return TextKeys.unscramble("");
        }
    }

    public static int parseFlagName(String peFlagsName) {
        // Candidates are checked in this order and the first equal one decides; a null or unknown
        // name matches none and throws.
        if (TagNames.decodeString("").equals(peFlagsName)) {
            return FLAG_NONE;
        } else if (TextKeys.unscramble("").equals(peFlagsName)) {
            return FLAG_TWO;
        } else if (TagNames.decodeString("").equals(peFlagsName)) {
            return FLAG_FOUR;
        } else if (TextKeys.unscramble("").equals(peFlagsName)) {
            return FLAG_ONE;
        }
        throw new IllegalArgumentException(TagNames.decodeString(""));
    }

    public static int[] getFlagValues() {
        return new int[]{};
    }
}
