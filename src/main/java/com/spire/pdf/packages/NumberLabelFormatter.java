/*
 * Formats an int as a label in the style given by PdfNumberStyle: plain digits, upper or lower
 * Roman numerals, or upper or lower letter sequences. Roman output comes from greedily subtracting
 * fixed magnitudes through appendRepeated. Letters come from a base-26 digit stack that
 * appendLetter turns into characters. Lower-case variants just lower the upper-case result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PdfNumberStyle;
import com.spire.pdf.exporting.xps.schema.AlternateContent;

public class NumberLabelFormatter {
    private static final int LETTER_OFFSET = 64;
    private static final float LETTER_COUNT = 26;

    /**
     * Walks the magnitudes from 1000 down to 1, each call removing as many copies as fit from
     * param[0] and appending its symbol once per copy; e.g. 14 yields one 10 symbol, leaving 4,
     * then one 4 symbol, leaving 0. Zero or negative input passes every loop untouched and gives
     * an empty string.
     */
    private static String toRomanNumeral(int intArabic) {
        StringBuilder builder = new StringBuilder();
        // One-element array acts as an in/out argument so appendRepeated can hand back the reduced
        // remainder.
        int[] param = {intArabic};
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 1000, ""));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 900, ResourceStrings.decode("")));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 500, ""));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 400, AlternateContent.unscramble("")));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 100, ""));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 90, ResourceStrings.decode("")));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 50, ""));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 40, AlternateContent.unscramble("")));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 10, ""));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 9, ""));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 5, ""));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 4, ""));
        intArabic = param[0];
        param[0] = intArabic;
        ArgumentBuilder.appendNullSafe(builder, appendRepeated(param, 1, ""));
        intArabic = param[0];
        return builder.toString();
    }

    private static void appendLetter(StringBuilder builder, int number) {
        if (builder == null)
            throw new NullPointerException(ResourceStrings.decode(""));
        if (number > 0 && number <= 26) {
            // 64 plus 1..26 gives the ASCII codes of 'A'..'Z'; any other digit throws.
            int ch = LETTER_OFFSET + number;
            builder.append((char) ch);
        } else
            throw new IllegalArgumentException(AlternateContent.unscramble(""));
    }

    /**
     * Produces bijective base-26 digits (1..26, no zero digit), pushing the least significant
     * first so popping yields the most significant first. E.g. 27: rem 1, arabic becomes 1, stack
     * 1,1, giving AA; 52: rem 0, so the digit becomes 26 and arabic 52/26-1 = 1, giving AZ; 26
     * skips the loop and gives Z.
     */
    private static Stack toBase26Digits(float arabic) {
        if (arabic <= 0)
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        Stack result = new Stack();
        float val = arabic;
        while ((int)val > LETTER_COUNT) {
            float rem = arabic % LETTER_COUNT;
            // A zero remainder means the digit is 26, so one is borrowed from the next place up.
            if (rem == 0) {
                arabic = arabic / LETTER_COUNT - 1;
                rem = LETTER_COUNT;
            } else {
                // drop the remainder first so the next digit stays a whole number
                arabic = (arabic - rem) / LETTER_COUNT;
            }
            result.push((int)rem);
            val = arabic;
        }
        if (arabic > 0)
            result.push((int)arabic);
        return result;
    }

    private static String toLetters(int arabic) {
        Stack digits = toBase26Digits(arabic);
        StringBuilder result = new StringBuilder();
        while (digits.size() > 0) {
            int digit = (int)digits.pop();
            appendLetter(result, digit);
        }
        return result.toString();
    }

    private static String appendRepeated(int[] value, int magnitude, String letter) {
        StringBuilder builder = new StringBuilder();
        while (value[0] >= magnitude) {
            value[0] -= magnitude;
            ArgumentBuilder.appendNullSafe(builder, letter);
        }
        return builder.toString();
    }

    /**
     * None and any unlisted style return an empty string; non-positive numbers throw only for the
     * letter styles, since the Roman path returns an empty string for them.
     */
    public static String format(int intArabic, PdfNumberStyle numberStyle) {
        switch (numberStyle) {
            case None:
                return "";
            case Lower_Latin:
                return toLetters(intArabic).toLowerCase();
            case Lower_Roman:
                return toRomanNumeral(intArabic).toLowerCase();
            case Numeric:
                return Integer.toString(intArabic);
            case Upper_Latin:
                return toLetters(intArabic);
            case Upper_Roman:
                return toRomanNumeral(intArabic);
            default:
                return "";
        }
    }
}
