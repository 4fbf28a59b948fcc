/*
 * An entry factory that creates a ByteArrayEntry for the given value, always with 6 as the second
 * argument.
 */
package com.spire.pdf.packages;

public class StreamFactory2 implements EntryFactory {

    @Override
    public TiffEntry create(int value) {
        return new ByteArrayEntry(value, 6);
    }
}
