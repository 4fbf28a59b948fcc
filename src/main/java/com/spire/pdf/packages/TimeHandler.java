/*
 * Parses integers through the parent handler and keeps only those strictly below zero: "-1"
 * passes, while "0" or "5" throws ArgumentOutOfRangeException2 with the input text.
 */
package com.spire.pdf.packages;

/**
 * The negativeInteger schema datatype: integers below zero.
 */
public class TimeHandler extends PageHandler {
    @Override
    public int getCode() {
        return 42;
    }

    @Override
    public FixedDecimal parseNumber(String text) {
        FixedDecimal number = super.parseNumber(text);
        if (!(FixedDecimal.compareValues(number, FixedDecimal.ZERO) < 0)) {
            throw new ArgumentOutOfRangeException2(text);
        }
        return number;
    }
}
