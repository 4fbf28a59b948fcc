package com.spire.pdf.packages;

/**
 * A handle standing on a byte array; its elements are 1 byte each.
 */
public class ByteArrayView extends ArrayLayout
{
    public ByteArrayView(final byte[] array, final int index, final int subIndex) {
        super(array, index, subIndex);
    }

    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public long computeLong() {
        // Length in bytes, equal to the array length since each element is one byte.
        return this.asByteArray().length * this.getElementSize();
    }

    public byte[] asByteArray() {
        return (byte[])this.getValue();
    }
}
