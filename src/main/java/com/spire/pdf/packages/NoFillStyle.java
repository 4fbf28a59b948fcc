/*
 * A fill style without color: setting a color is ignored, copies are fresh instances, and the
 * reported color is the empty color.
 */
package com.spire.pdf.packages;

public class NoFillStyle extends PdfElement2 {
    
    @Override
    public void setStyleColor(ColorStyle color) {
    }

    @Override
    public PdfElement2 copy() {
        return new NoFillStyle();
    }

    @Override
    public Color3 getColor(RenderingContext context) {
        return Color3.empty;
    }

    /** No fill paints nothing. */
    @Override
    public BrushSource render(RenderingContext context) {
        return BrushSource.defaultSource();
    }
}
