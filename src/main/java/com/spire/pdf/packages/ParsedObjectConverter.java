package com.spire.pdf.packages;

/**
 * Reads and writes the keyword of a value that is a number or a keyword (ExpressionValue, what
 * TypedToken describes): auto, normal or none; NULL_VALUE, none given, has no text.
 */
public class ParsedObjectConverter extends KeywordEnumConverter<ExpressionValue> {
    public ParsedObjectConverter() {
        super(ExpressionValue.class);
    }

    @Override
    public String format(ExpressionValue value) {
        // NULL_VALUE is not passed to the keyword table; it formats as the empty string.
        return value == ExpressionValue.NULL_VALUE ? "" : super.format(value);
    }
}
