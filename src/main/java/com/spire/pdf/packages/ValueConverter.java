package com.spire.pdf.packages;

/**
 * Converts a style keyword to its value and back: reads the value from a lexer token or from
 * text (tryParseToken, tryParseString) and gives the keyword text of a value (format).
 * TypeHandlerRegistry keeps one per value type. A subclass names its value type as the type
 * argument.
 */
public abstract class ValueConverter<T> extends BaseConverter<T> {
    /** The value of a token; an IllegalArgumentException when the token is none of the keywords. */
    public T parse(Token token) {
        return parseToken(token);
    }
}
