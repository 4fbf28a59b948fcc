package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class Canvas extends ValueHolder3 {
    /**
     * The style is passed on unchanged to ValueHolder3.
     */
    public Canvas(ComputedStyle model) {
        super(model);
    }
}
