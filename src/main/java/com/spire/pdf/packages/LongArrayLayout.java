/*
 * Views a long array as a layout of 8-byte elements.
 */
package com.spire.pdf.packages;

public class LongArrayLayout extends ArrayLayout
{
    public LongArrayLayout(final long[] array, final int offset, final int length) {
        super(array, offset, length);
    }
    
    @Override
    public int getElementSize() {
        return 8;
    }
    
    /**
     * Gives the byte size from the length of the array that getValue returns, so 4 longs yield 32.
     */
    @Override
    public long computeLong() {
        return this.asLongArray().length * this.getElementSize();
    }
    
    /**
     * Throws ClassCastException if the stored value is not a long[].
     */
    public long[] asLongArray() {
        return (long[])(long[])this.getValue();
    }
}
