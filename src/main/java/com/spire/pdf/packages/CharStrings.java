package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * The glyph programs of a Type 1 font (its CharStrings dictionary), in the order read, with
 * the index of each by glyph name.
 */
public class CharStrings {

    /**
     * Starts empty; getCount is the array's length, not the index's size.
     */
    public CharString[] charStrings = new CharString[0];
    public Hashtable charStringIndex = new Hashtable();

    public int getCount() {
        return charStrings.length;
    }
}
