/*
 * Defines pen data flags as int constants, each a distinct single bit, and converts between one
 * flag value and a human-readable name. getDisplayName and getFlagName map each constant to the
 * same decoded text through the same switch. fromDisplayName goes the other way: it compares a
 * given name against the decoded names one by one and returns the matching constant. The class
 * keeps no state, has only static members, and cannot be instantiated because its constructor is
 * private.
 */
package com.spire.pdf.packages;

@Experimental
public final class EmfPlusPenDataFlags {
    /**
     * Each constant occupies its own bit, so flags can be OR-ed into one mask; for example
     * TRANSFORM | END_CAP gives 0x5.
     */
    public static final int TRANSFORM = 0x00000001;

    public static final int START_CAP = 0x00000002;

    public static final int END_CAP = 0x00000004;

    public static final int JOIN = 0x00000008;

    public static final int MITER_LIMIT = 0x00000010;

    /**
     * ALIGNMENT uses bit 0x1000, the highest here, while DASH_STYLE below takes 0x20, so
     * declaration order does not follow bit order.
     */
    public static final int ALIGNMENT = 0x00001000;

    public static final int DASH_CAP = 0x00000040;

    public static final int DASH_OFFSET = 0x00000080;

    public static final int DASH_PATTERN = 0x00000100;

    public static final int DASH_STYLE = 0x00000020;

    public static final int COMPOUND_LINE = 0x00000200;

    public static final int CUSTOM_START_CAP = 0x00000400;

    public static final int CUSTOM_END_CAP = 0x00000800;


    /**
     * A count of the distinct values defined by this enumeration.
     */
    public static final int FLAG_COUNT = 13;


    /**
     * A pure function that returns the human-readable name of an enumerated value.
     *
     * @return a human-readable name for an enumerated value.
     */
    public static String getDisplayName(final int emfPlusPenDataFlags) {
        // Only exact single-flag values match a case. A combined mask such as 0x3 (TRANSFORM |
        // START_CAP), or 0, hits no case and gets the default name.
        switch (emfPlusPenDataFlags) {
            case TRANSFORM:
                return SprmParser.decodeName("");
            case START_CAP:
                return XorTextCodec.decodeText("");
            case END_CAP:
                return SprmParser.decodeName("");
            case JOIN:
                return XorTextCodec.decodeText("");
            case MITER_LIMIT:
                return SprmParser.decodeName("");
            case ALIGNMENT:
                return SprmParser.decodeName("");
            case DASH_CAP:
                return SprmParser.decodeName("");
            case DASH_OFFSET:
                return XorTextCodec.decodeText("");
            case DASH_PATTERN:
                return SprmParser.decodeName("");
            case DASH_STYLE:
                return XorTextCodec.decodeText("");
            case COMPOUND_LINE:
                return XorTextCodec.decodeText("");
            case CUSTOM_START_CAP:
                return SprmParser.decodeName("");
            case CUSTOM_END_CAP:
                return XorTextCodec.decodeText("");
            // Reached for any value other than the thirteen defined constants, including combined
            // masks.
            default:
                return XorTextCodec.decodeText("");
        }
    }

    /**
     * Maps human-readable names to enumerated values.
     */
    public static int fromDisplayName(final String emfPlusPenDataFlagsName) {
        // The checks run in this fixed order and the first equal decoded name returns its
        // constant; DASH_STYLE is tested before DASH_CAP, and ALIGNMENT is tested last. A null
        // name equals none of them.
        if (SprmParser.decodeName("").equals(emfPlusPenDataFlagsName)) {
            return TRANSFORM;
        }
        if (XorTextCodec.decodeText("").equals(emfPlusPenDataFlagsName)) {
            return START_CAP;
        }
        if (SprmParser.decodeName("").equals(emfPlusPenDataFlagsName)) {
            return END_CAP;
        }
        if (XorTextCodec.decodeText("").equals(emfPlusPenDataFlagsName)) {
            return JOIN;
        }
        if (SprmParser.decodeName("").equals(emfPlusPenDataFlagsName)) {
            return MITER_LIMIT;
        }
        if (XorTextCodec.decodeText("").equals(emfPlusPenDataFlagsName)) {
            return DASH_STYLE;
        }
        if (SprmParser.decodeName("").equals(emfPlusPenDataFlagsName)) {
            return DASH_CAP;
        }
        if (XorTextCodec.decodeText("").equals(emfPlusPenDataFlagsName)) {
            return DASH_OFFSET;
        }
        if (SprmParser.decodeName("").equals(emfPlusPenDataFlagsName)) {
            return DASH_PATTERN;
        }
        if (XorTextCodec.decodeText("").equals(emfPlusPenDataFlagsName)) {
            return COMPOUND_LINE;
        }
        if (SprmParser.decodeName("").equals(emfPlusPenDataFlagsName)) {
            return CUSTOM_START_CAP;
        }
        if (XorTextCodec.decodeText("").equals(emfPlusPenDataFlagsName)) {
            return CUSTOM_END_CAP;
        }
        if (SprmParser.decodeName("").equals(emfPlusPenDataFlagsName)) {
            return ALIGNMENT;
        }
        // No decoded name matched, which includes null input, so the name is rejected with
        // IllegalArgumentException.
        throw new IllegalArgumentException(XorTextCodec.decodeText(""));
    }

    private EmfPlusPenDataFlags() {
    }

    /**
     * A trivial flag to flag name mapping function.
     *
     * @return a human-readable name for an enumerated value.
     */
    public static String getFlagName(final int emfPlusPenDataFlags) {
        // Gives the same result as getDisplayName for every input: the same decoder is used for
        // each constant, and the same default covers unknown or combined values.
        switch (emfPlusPenDataFlags) {
            case TRANSFORM:
                return SprmParser.decodeName("");
            case START_CAP:
                return XorTextCodec.decodeText("");
            case END_CAP:
                return SprmParser.decodeName("");
            case JOIN:
                return XorTextCodec.decodeText("");
            case MITER_LIMIT:
                return SprmParser.decodeName("");
            case ALIGNMENT:
                return SprmParser.decodeName("");
            case DASH_CAP:
                return SprmParser.decodeName("");
            case DASH_OFFSET:
                return XorTextCodec.decodeText("");
            case DASH_PATTERN:
                return SprmParser.decodeName("");
            case DASH_STYLE:
                return XorTextCodec.decodeText("");
            case COMPOUND_LINE:
                return XorTextCodec.decodeText("");
            case CUSTOM_START_CAP:
                return SprmParser.decodeName("");
            case CUSTOM_END_CAP:
                return XorTextCodec.decodeText("");
            default:
                return XorTextCodec.decodeText("");
        }
    }


    /**
     * Gets an empty int array.
     *
     * @return an empty int array.
     */
    public static int[] emptyIntArray() {
        // Allocates a new zero-length array on every call, so callers never share one instance.
        return new int[]{};
    }

}
