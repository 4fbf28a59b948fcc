package com.aspose.email.system;

/**
 * Provides formatting of an object's value into a string.
 */
public interface IFormattable {
    /**
     * Formats the value of this instance with the given format.
     *
     * @param format         the format, or null for the default one
     * @param formatProvider the provider, or null for the current culture
     * @return the formatted value
     */
    String toString(String format, IFormatProvider formatProvider);
}
