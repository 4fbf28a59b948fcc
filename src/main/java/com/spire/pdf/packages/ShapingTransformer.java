/*
 * Text shaping filter that creates a new ShapingEngine for each call and passes it the inverted
 * layoutDirection flag. Operation 1 selects visual shaping; any other value goes through
 * shapeText, which does logical shaping.
 */
package com.spire.pdf.packages;

public class ShapingTransformer extends FilterCodec {
    @Override // com.spire.pdf.packages.FilterCodec
    public String transformText(String text, boolean layoutDirection, int operation) {
        if (operation == 1) {
            return new ShapingEngine().shapeVisual(text, !layoutDirection);
        }
        return shapeText(text, layoutDirection);
    }

    @Override // com.spire.pdf.packages.FilterCodec
    public String shapeText(String text, boolean layoutDirection) {
        return new ShapingEngine().shapeLogical(text, !layoutDirection);
    }

    public static boolean needsShaping(String text) {
        return ShapingEngine.needsShaping(text);
    }
}
