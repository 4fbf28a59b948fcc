/*
 * Parses nonNegativeInteger values and rejects any that fall below zero.
 */
package com.spire.pdf.packages;

/**
 * The nonNegativeInteger schema datatype: integers not below zero.
 */
public class HashMapHandler extends PictureHandler {
    @Override
    public int getCode() {
        return 47;
    }

    @Override
    public FixedDecimal parseNumber(String text) {
        FixedDecimal number = super.parseNumber(text);
        // "0" passes, while "-1" compares below ZERO and throws with the text.
        if (!(FixedDecimal.compareValues(number, FixedDecimal.ZERO) >= 0)) {
            throw new ArgumentOutOfRangeException2(text);
        }
        return number;
    }
}
