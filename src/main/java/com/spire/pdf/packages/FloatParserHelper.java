package com.spire.pdf.packages;

/**
 * Parses the numbers of content stream operands.
 */
public final class FloatParserHelper {

    private FloatParserHelper() {
    }

    /**
     * Parses a TJ kerning number (thousandths of a text space unit); text that is no number
     * counts as no kerning.
     */
    public static float parseKern(String text) {
        // Null, blank or unparseable text all give zero rather than an exception.
        if (text == null) {
            return 0f;
        }
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return 0f;
        }
        try {
            return Float.parseFloat(trimmed);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Parses digits in the given radix (an octal escape of a string, say).
     */
    public static long parseLongRadix(String digits, int radix) {
        // Digits outside the radix throw NumberFormatException; "101" in radix 8 gives 65.
        return Long.parseLong(digits, radix);
    }
}
