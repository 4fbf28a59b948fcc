package com.spire.pdf.packages;

/**
 * Converts a style keyword to its value and back, the role of BaseConverter (Converter is
 * a different thing: the token-reader converter a ServiceLocator holds):
 * reads the value from a lexer token or from text and gives the keyword text of a value.
 *
 * @param <T> the value type
 */
public interface Converter2<T> {
    /** The keyword text of the value. */
    String format(T value);

    /** The keyword text of a value of the converter's type. */
    String formatObject(Object value);

    /** The value of keyword text; throws when it is none of the keywords. */
    T parseString(String value);

    /** The value of a token; throws when it is none of the keywords. */
    T parseToken(Token token);

    /** The value of keyword text, untyped. */
    Object fromString(String value);

    /** The value of a token, untyped. */
    Object toObject(Token token);

    /** Reads the value from keyword text into result[0]; false when it is none of the keywords. */
    boolean tryParseString(String value, T[] result);

    /** Reads the value from a token into result[0]; false when it is none of the keywords. */
    boolean tryParseToken(Token token, T[] result);

    /** Reads the value from a token into value[0], untyped; false (and null) when it cannot. */
    boolean tryParseInto(Token token, Object[] value);
}
