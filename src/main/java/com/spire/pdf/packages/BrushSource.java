package com.spire.pdf.packages;

/**
 * A fill of the drawing model, of one of the kinds a metafile's brush objects give: a solid color
 * (Brush2), a hatch (Brush6), a texture (Brush5), a path gradient (ImageBrushSource) or a linear
 * gradient (Brush8). BrushConverter turns it into a native paint.
 */
public abstract class BrushSource {
    private final BrushType brushType;

    protected BrushSource(BrushType brushType) {
        this.brushType = brushType;
    }

    public BrushType getBrushType() {
        return brushType;
    }

    /** Whether the brush paints nothing; only a solid brush of a transparent color does. */
    public boolean isTransparent() {
        return false;
    }

    /** The brush used where none is given: it paints nothing. */
    public static BrushSource defaultSource() {
        return new Brush2(Color3.transparent);
    }
}
