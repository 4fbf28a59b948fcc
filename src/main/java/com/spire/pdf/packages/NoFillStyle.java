package com.spire.pdf.packages;

public class NoFillStyle extends BrushBase {
    
    @Override
    public void applyColor(ColorStyle color) {
    }

    @Override
    public BrushBase copy() {
        return new NoFillStyle();
    }

    @Override
    public Color3 getPaint(RenderingContext context) {
        return Color3.paletteColor31;
    }
}
