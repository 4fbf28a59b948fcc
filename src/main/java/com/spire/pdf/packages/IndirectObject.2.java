/*
 * Holds an object number, a generation and a value; isValid checks the value with
 * StringHelper.isEmptyOrNull.
 */
package com.spire.pdf.packages;

public final class IndirectObject {
    public int objectNumber;
    public String value;
    public int generation;

    public boolean isValid()
    {
        return !StringHelper.isEmptyOrNull(value);
    }
}
