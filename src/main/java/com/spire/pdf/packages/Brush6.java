package com.spire.pdf.packages;

/**
 * A hatch brush: an 8 by 8 pattern of the given style (0 to 52, as a metafile numbers hatch
 * styles) in the fore color over the back color.
 */
public class Brush6 extends BrushSource {
    private int style;
    private Color3 foreColor;
    private Color3 backColor;

    /**
     * Nothing is checked or copied: the style may be outside 0 to 52, and the colours are stored
     * as given.
     */
    public Brush6(int style, Color3 foreColor, Color3 backColor) {
        super(BrushType.HATCH);
        this.style = style;
        this.foreColor = foreColor;
        this.backColor = backColor;
    }

    public int getStyle() {
        return style;
    }

    public Color3 getForeColor() {
        return foreColor;
    }

    public Color3 getBackColor() {
        return backColor;
    }
}
