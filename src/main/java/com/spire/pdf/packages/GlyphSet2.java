package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Byte offsets of the written objects, by object number (the role that
 * SequenceWriter gives the name GlyphSet: add(number, offset), get(number)).
 */
public class GlyphSet2
{
    private final Map<Integer, Integer> offsets = new HashMap<Integer, Integer>();

    /** Records the offset of an object number; a number is added once. */
    public void add(int number, int offset)
    {
        // A repeated object number is refused rather than overwritten, so the first offset
        // recorded for a number stands.
        if (offsets.containsKey(number))
        {
            throw new IllegalArgumentException("An entry with the same key already exists.");
        }
        offsets.put(number, offset);
    }

    /** The offset recorded for the object number. */
    public int get(int number)
    {
        Integer offset = offsets.get(number);
        // An unknown number throws instead of returning 0, which could be taken as a real offset.
        if (offset == null)
        {
            throw new java.util.NoSuchElementException("The given key was not present.");
        }
        return offset;
    }

    public int getCount()
    {
        return offsets.size();
    }
}
