/*
 * Holds an array of LabelledOffset entries, empty by default, and returns one entry by index; an
 * out-of-range index throws.
 */
package com.spire.pdf.packages;

public class ItemArray
{
    public LabelledOffset[] items = new LabelledOffset[0];

    public ItemArray(LabelledOffset[] items) 
    {
    }

    public LabelledOffset getItem(int index)
    {
        return items[index];
    }

    public ItemArray()
    {
    }
}
