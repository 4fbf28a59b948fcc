package com.spire.pdf.packages;

/**
 * Reads and writes the text-decoration-style keywords (solid, double, dotted, dashed, wavy) by each
 * value's own keyword.
 */
public class TextStyleConverter extends KeywordEnumConverter<TextStyleValue> {
    public TextStyleConverter() {
        super(TextStyleValue.class);
    }

    @Override
    public String format(TextStyleValue value) {
        // The lower-case constant name, e.g. "wavy" for WAVY; a null value throws.
        return value.getKeyword();
    }
}
