package com.spire.pdf.packages;

/**
 * An enumeration member that knows its numeric value.
 */
public interface EnumValueHolder {
    /**
     * The member's value as a long, whatever integer type declares it.
     */
    long get_Value();
}
