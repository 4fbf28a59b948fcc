package com.spire.pdf.packages;

/**
 * Reads and writes the keyword of a value-list property ({@link ValueKeyword}, which TokenValue2
 * writes while it holds no operand), by the constants' names. The registry's first commit names
 * it UnitConverter, the name that the unit conversions keep.
 */
public class ValueKeywordConverter extends KeywordEnumConverter<ValueKeyword> {
    /**
     * Constants are matched by name, so renaming one changes what is read and written.
     */
    public ValueKeywordConverter() {
        super(ValueKeyword.class);
    }
}
