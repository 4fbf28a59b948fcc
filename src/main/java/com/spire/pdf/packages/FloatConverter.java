package com.spire.pdf.packages;

/**
 * Reads and writes the float keywords (none, left, right).
 */
public class FloatConverter extends KeywordEnumConverter<FloatMode> {
    public FloatConverter() {
        // The keywords map onto the FloatMode constants.
        super(FloatMode.class);
    }
}
