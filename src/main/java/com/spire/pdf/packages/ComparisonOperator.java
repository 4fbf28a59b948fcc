package com.spire.pdf.packages;

/**
 * Comparison operator.
 */
public final class ComparisonOperator {
    // *********************************
    // constants
    // *********************************

    /** the first comparison operator */
    public static final int OP_FIRST = 0;

    /** the second comparison operator */
    public static final int OP_SECOND = 1;

    /** the third comparison operator */
    public static final int OP_THIRD = 2;

    /** the fourth comparison operator */
    public static final int OP_FOURTH = 3;

    /** the fifth comparison operator */
    public static final int OP_FIFTH = 4;

    /** the sixth comparison operator */
    public static final int OP_SIXTH = 5;

    /** the seventh comparison operator */
    public static final int OP_SEVENTH = 6;

    // *****************************************
    // constructor
    // *****************************************

    /**
     * Not instantiable.
     */
    private ComparisonOperator() {
    }

    // ****************************************
    // Methods
    // ****************************************

    /**
     * Convert the name to its int value.
     *
     * @param comparisonOperatorName the name to convert
     * @return its name as an integer
     */
    public static int fromName(String comparisonOperatorName) {
        if (SprmParser.decodeName("").equals(comparisonOperatorName)) {
            return OP_FIRST;
        } else if (ExceptionMessages2.decode("")
                .equals(comparisonOperatorName)) {
            return OP_SECOND;
        } else if (SprmParser.decodeName("").equals(comparisonOperatorName)) {
            return OP_THIRD;
        } else if (ExceptionMessages2.decode("")
                .equals(comparisonOperatorName)) {
            return OP_FOURTH;
        } else if (SprmParser.decodeName("").equals(comparisonOperatorName)) {
            return OP_FIFTH;
        } else if (ExceptionMessages2.decode("").equals(comparisonOperatorName)) {
            return OP_SIXTH;
        }
        throw new IllegalArgumentException(SprmParser.decodeName(""));
    }

    /**
     * Returns a list of all <code>ComparisonOperator</code> values, used by
     * clients that need to know all possibilities.
     *
     * @return  list of possibilities
     */
    public static int[] values() {
        return new int[]{OP_FIRST, OP_SECOND, OP_THIRD, OP_FOURTH, OP_FIFTH, OP_SIXTH};
    }

    /**
     * Gets the name for the given integer value.
     *
     * @param comparisonOperator the integer value
     * @return the name
     */
    public static String toName(int comparisonOperator) {
        switch (comparisonOperator) {
            case OP_FIRST:
                return ExceptionMessages2.decode("");
            case OP_SECOND:
                return SprmParser.decodeName("");
            case OP_THIRD:
                return ExceptionMessages2.decode("");
            case OP_FOURTH:
                return SprmParser.decodeName("");
            case OP_FIFTH:
                return ExceptionMessages2.decode("");
            case OP_SIXTH:
                return SprmParser.decodeName("");
        }
        return ExceptionMessages2.decode("");
    }

    /**
     * Gets the alternate name for the given integer value.
     *
     * @param comparisonOperator the integer value
     * @return the alternate name
     */
    public static String toAltName(int comparisonOperator) {
        switch (comparisonOperator) {
            case OP_FIRST:
                return SprmParser.decodeName("");
            case OP_SECOND:
                return ExceptionMessages2.decode("");
            case OP_THIRD:
                return SprmParser.decodeName("");
            case OP_FOURTH:
                return ExceptionMessages2.decode("");
            case OP_FIFTH:
                return SprmParser.decodeName("");
            case OP_SIXTH:
                return ExceptionMessages2.decode("");
        }
        return SprmParser.decodeName("");
    }
    public static String unscrambleString(String scrambledStr) {

        int parity = 5 << 4 ^ (3 << 2 ^ 1);//parity = 93
        int parity2 = 3; //parity2 = 3

        StringBuilder result = new StringBuilder(scrambledStr.length());
        result.setLength(scrambledStr.length());
        for (int i = scrambledStr.length() - 1; i >= 0; i--) {
            result.setCharAt(i, (char) ((int) scrambledStr.charAt(i--) ^ parity));
            if (i < 0)
                break;
            result.setCharAt(i, (char) ((int) scrambledStr.charAt(i) ^ parity2));
        }
        return result.toString();
    }

}
