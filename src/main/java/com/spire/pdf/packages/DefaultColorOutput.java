/*
 * Keeps samples in one int array: setData casts its argument to int[], and getData, getBuffer and
 * getValues all return that same array.
 */
package com.spire.pdf.packages;

/**
 * A block of int samples.
 */
public class DefaultColorOutput extends ColorOutput {
    private int[] data;

    @Override
    public int getKind() {
        return TYPE_INT;
    }

    @Override
    public int[] getData() {
        return data;
    }

    @Override
    public void setData(Object data) {
        this.data = (int[]) data;
    }

    public int[] getBuffer() {
        return data;
    }

    public int[] getValues() {
        return data;
    }
}
