package com.spire.pdf.packages;

/**
 * A value that formats itself as text by a format string and the conventions of a format
 * provider (a culture).
 */
public interface IConvertibleValue {
    String toString(String format, FormatProvider provider);
}
