package com.spire.pdf.packages;

/**
 * The integer schema datatype: decimal numbers without a fraction.
 */
public class PictureHandler extends CharHandler {
    @Override
    public int getCode() {
        return 40;
    }

    @Override
    public FixedDecimal parseNumber(String text) {
        // The parent parse runs first, so its errors come before this check.
        FixedDecimal number = super.parseNumber(text);
        // The whole text must be an optional sign and digits: "+12" passes, "1.0" and "1e3" fail.
        if (!text.matches("[+-]?\\d+")) {
            throw new FormatException2(text);
        }
        return number;
    }
}
