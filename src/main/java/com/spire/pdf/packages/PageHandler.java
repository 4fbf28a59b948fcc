/*
 * Numbers are parsed by the base handler, then range-checked; 41 is this type's code.
 */
package com.spire.pdf.packages;

/**
 * The nonPositiveInteger schema datatype: integers not above zero.
 */
public class PageHandler extends PictureHandler {
    @Override
    public int getCode() {
        return 41;
    }

    @Override
    public FixedDecimal parseNumber(String text) {
        FixedDecimal number = super.parseNumber(text);
        // Zero passes: only results above ZERO throw, so "0" and "-3" return while "5" fails.
        if (!(FixedDecimal.compareValues(number, FixedDecimal.ZERO) <= 0)) {
            throw new ArgumentOutOfRangeException2(text);
        }
        return number;
    }
}
