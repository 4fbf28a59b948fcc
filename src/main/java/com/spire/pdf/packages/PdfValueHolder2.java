/*
 * Paint built from a theme entry that carries one mutable scaled fraction, which is zero until
 * setValue replaces it.
 */
package com.spire.pdf.packages;

public class PdfValueHolder2 extends AbstractPaint {
    private ScaledFraction value = new ScaledFraction(0.0);

    public ScaledFraction getValue() {
        return value;
    }

    public PdfValueHolder2(ThemeProvider entry) {
        super(entry);
    }

    public void setValue(ScaledFraction value) {
        this.value = value;
    }
}
