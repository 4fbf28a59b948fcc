package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class GridView extends ValueHolder3 {
    public GridView(ComputedStyle model) {
        super(model);
    }
}
