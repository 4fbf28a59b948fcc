/*
 * Contract for looking up a TiffEntry by integer index.
 */
package com.spire.pdf.packages;

public interface IndexedItemSource
{
    TiffEntry getItem(int index);
}
