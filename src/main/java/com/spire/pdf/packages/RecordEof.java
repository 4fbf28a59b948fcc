/*
 * A NullFilter that always reports a length of zero.
 */
package com.spire.pdf.packages;

public final class RecordEof extends NullFilter
{

    @Override
    public int getLength()
    {
        return 0;
    }

}
