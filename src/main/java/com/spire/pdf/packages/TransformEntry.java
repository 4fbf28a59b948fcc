package com.spire.pdf.packages;

/**
 * One function of an SVG transform list: its name (translate, scale, rotate, ...) and its
 * numeric arguments, in the order written.
 */
public class TransformEntry {
    public String name;
    /**
     * One number per argument, in the order written: rotate(45 10 20) gives {45, 10, 20}.
     */
    public float[] values;

    public TransformEntry(String name, float[] values) {
        this.name = name;
        this.values = values;
    }
}
