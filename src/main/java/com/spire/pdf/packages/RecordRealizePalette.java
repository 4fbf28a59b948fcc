/*
 * A null filter whose getLength always reports 53.
 */
package com.spire.pdf.packages;

public final class RecordRealizePalette extends NullFilter
{
    @Override
    public int getLength()
    {
        return 53;
    }
}
