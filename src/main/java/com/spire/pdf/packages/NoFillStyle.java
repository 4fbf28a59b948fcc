package com.spire.pdf.packages;

public class NoFillStyle extends PdfElement2 {
    
    @Override
    public void applyColor(ColorStyle color) {
    }

    @Override
    public PdfElement2 copy() {
        return new NoFillStyle();
    }

    @Override
    public Color3 getPaint(RenderingContext context) {
        return Color3.empty;
    }
}
