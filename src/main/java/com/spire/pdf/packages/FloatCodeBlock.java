/*
 * Holds float samples for a ColorOutput of kind TYPE_FLOAT; getData and getBuffer both return the
 * very array setData stored.
 */
package com.spire.pdf.packages;

/**
 * A block of float samples.
 */
public class FloatCodeBlock extends ColorOutput {
    private float[] data;

    @Override
    public int getKind() {
        return TYPE_FLOAT;
    }

    @Override
    public float[] getData() {
        return data;
    }

    @Override
    public void setData(Object data) {
        this.data = (float[]) data;
    }

    public float[] getBuffer() {
        return data;
    }
}
