/*
 * Reads three font-related values from the wrapped style model, each looked up by its own token
 * with its own default supplied to getOrDefault.
 */
package com.spire.pdf.packages;

public class PdfPageHelper extends ValueHolder3 {

    public FontMetrics2 getFirstFontData() {
        // The stored value is unwrapped twice and resolved before FontMetrics2 wraps it; the
        // tertiary getter unwraps three levels instead, and the secondary one only one.
        return FontMetrics2.of(getOrDefault(TokenType2.FIRST_FONT, DefaultValueA.defaultValue()).getValue().getValue()
                .resolvePdfData());
    }

    public PdfPageHelper(ComputedStyle model) {
        super(model);
    }

    public PdfTypedValue getSecondaryFontData() {
        return getOrDefault(TokenType2.SECOND_FONT, DefaultValueB.defaultValue()).getValue();
    }

    public TextLayout getTertiaryFontData() {
        return TextLayout.of(getOrDefault(TokenType2.TERTIARY_FONT, DefaultValueC.defaultValue()).getValue().getValue()
                .getValue());
    }

}
