package com.spire.pdf.packages;

/**
 * A handle standing on a int array; its elements are 4 bytes each.
 */
public class IntArrayView extends ArrayLayout
{
    public IntArrayView(final int[] array, final int index, final int subIndex) {
        super(array, index, subIndex);
    }

    @Override
    public int getElementSize() {
        return 4;
    }

    @Override
    public long computeLong() {
        // The size in bytes, for example 10 ints give 40.
        return this.asIntArray().length * this.getElementSize();
    }

    public int[] asIntArray() {
        // The value must be an int[]; anything else throws ClassCastException.
        return (int[])this.getValue();
    }
}
