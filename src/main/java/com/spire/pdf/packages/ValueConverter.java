package com.spire.pdf.packages;

/**
 * Converts the values of one keyword property (an enum) to and from its CSS text: format gives
 * the keyword of a value, tryParseString and tryParseToken read one from a keyword or a token and
 * say whether they knew it. The same converter as BaseConverter, under the name the keyword
 * converters and TypeHandlerRegistry use.
 */
public abstract class ValueConverter<T> extends BaseConverter<T> {
}
