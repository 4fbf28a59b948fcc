package com.spire.pdf.packages;

/**
 * Supplies an object that controls formatting, such as number or date settings, for the
 * requested type; null where it has none.
 */
public interface FormatProvider {
    /**
     * Callers must handle a null result for any type the provider does not support.
     */
    Object getFormat(RuntimeType2 formatType);
}
