package com.spire.pdf.packages;

/**
 * The contract of a keyword value converter (BaseConverter and the converters over it): the
 * keyword of a value, and the value a keyword or a token names, either thrown on failure (parse)
 * or reported (tryParse). Converter is another contract (a path painter from a reader).
 */
public interface Converter4<T> {
    String format(T value);

    String formatObject(Object value);

    T parseString(String value);

    T parseToken(Token token);

    Object fromString(String value);

    Object toObject(Token token);

    boolean tryParseString(String value, T[] result);

    boolean tryParseToken(Token token, T[] result);

    boolean tryParseInto(Token token, Object[] value);
}
