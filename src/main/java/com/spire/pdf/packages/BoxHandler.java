/*
 * Checks numbers for the positiveInteger datatype, code 52: the base parse runs first, then any
 * result not above zero throws.
 */
package com.spire.pdf.packages;

/**
 * The positiveInteger schema datatype: integers above zero.
 */
public class BoxHandler extends HashMapHandler {
    @Override
    public int getCode() {
        return 52;
    }

    @Override
    public FixedDecimal parseNumber(String text) {
        FixedDecimal number = super.parseNumber(text);
        // The negated greater-than test rejects zero as well as negatives.
        if (!(FixedDecimal.compareValues(number, FixedDecimal.ZERO) > 0)) {
            throw new ArgumentOutOfRangeException2(text);
        }
        return number;
    }
}
