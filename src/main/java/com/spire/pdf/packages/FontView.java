package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class FontView extends ValueHolder3 {
    public FontView(ComputedStyle model) {
        // This class adds nothing to ValueHolder3 but the style it is made over.
        super(model);
    }
}
