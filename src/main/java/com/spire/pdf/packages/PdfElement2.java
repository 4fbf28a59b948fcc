package com.spire.pdf.packages;

/**
 * A fill of a drawing or chart shape (no fill, a picture, a fill taken from the context...): it
 * makes the brush that paints it in a rendering context, gives the one color that stands for it,
 * takes the style color a theme reference gives, and copies itself.
 */
public abstract class PdfElement2 {

    /** The brush that paints this fill in the context. */
    public abstract BrushSource render(RenderingContext context);

    /** The color that stands for this fill in the context; Color3.empty where there is none. */
    public abstract Color3 getColor(RenderingContext context);

    /** Takes the style color that a theme reference gives the shape. */
    public abstract void setStyleColor(ColorStyle color);

    /**
     * Returns a fill of the same kind, for use apart from this one.
     */
    public abstract PdfElement2 copy();
}
