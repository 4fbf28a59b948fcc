package com.spire.pdf.packages;

/**
 * The document statistics a writer records in the document properties (the DOP): the page count,
 * whether the counts are up to date, the word, character and paragraph counts, and the characters
 * of the notes that are added to the last count.
 */
public class Statistics
{
    /**
     * Counts are stored as given, negative ones included.
     */
    private int count;
    private boolean valid;
    private int size;
    private int offset;
    private int capacity;
    private int padding;

    /** The page count. */
    public int getCount()
    {
        return count;
    }

    public void setCount(int value)
    {
        count = value;
    }

    /**
     * Whether the counts are up to date. No setter here changes this flag, so a caller that
     * changes a count must clear it.
     */
    public boolean isValid()
    {
        return valid;
    }

    public void setValid(boolean value)
    {
        valid = value;
    }

    /** The word count. */
    public int getSize()
    {
        return size;
    }

    public void setSize(int value)
    {
        size = value;
    }

    /** The character count. */
    public int getOffset()
    {
        return offset;
    }

    public void setOffset(int value)
    {
        offset = value;
    }

    /** The paragraph count. */
    public int getCapacity()
    {
        return capacity;
    }

    public void setCapacity(int value)
    {
        capacity = value;
    }

    /** What the notes add to the paragraph count. */
    public int getPadding()
    {
        return padding;
    }

    public void setPadding(int value)
    {
        padding = value;
    }
}
