package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class FlexView extends ValueHolder3 {
    /**
     * Every value is read from the computed style given here.
     */
    public FlexView(ComputedStyle model) {
        super(model);
    }
}
