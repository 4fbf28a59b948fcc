package com.spire.pdf.packages;

/**
 * Helpers of the shape guide formulas: the value of an operand, which is a number or the name
 * of another guide.
 *
 * The getString, decodeString and getFatalPrefix members are hidden-string stand-ins: the code
 * keeps some of its strings encoded, and these return the empty string instead of decoding
 * anything.
 */
public final class FormulaSupport {
    private FormulaSupport() {
    }

    /**
     * The value of an operand: the number it spells, or the value of the guide it names.
     */
    public static double evaluate(String operand, EntryLookup lookup) {
        // The number is tried first, so a guide whose name parses as a number is never looked up.
        // A null operand throws NullPointerException, which is not caught here.
        try {
            return Double.parseDouble(operand);
        } catch (NumberFormatException e) {
            LengthResolver guide = lookup.getEntry(operand);
            if (guide == null) {
                // An unknown guide name throws, with the operand as the message.
                throw new IllegalArgumentException(operand);
            }
            // The guide is resolved through the same lookup, so one guide can name another.
            return guide.resolve(lookup);
        }
    }

    public static String getString(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String getFatalPrefix(String value) {
        return "";
    }
}
