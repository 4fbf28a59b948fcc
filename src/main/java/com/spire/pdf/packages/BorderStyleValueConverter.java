package com.spire.pdf.packages;

/**
 * Reads and writes the border-style keywords (none, hidden, dotted... outset) by each value's own
 * keyword.
 */
public class BorderStyleValueConverter extends KeywordEnumConverter<BorderStyleValue> {
    public BorderStyleValueConverter() {
        super(BorderStyleValue.class);
    }

    @Override
    public String format(BorderStyleValue value) {
        // Writes the lowercase keyword: DOUBLE gives "double".
        return value.getKeyword();
    }
}
