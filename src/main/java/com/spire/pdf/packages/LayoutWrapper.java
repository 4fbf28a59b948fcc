package com.spire.pdf.packages;

/**
 * A solid fill of a drawing or chart shape: one color, with the modifier the rendering context
 * gives the current series applied last.
 */
public class LayoutWrapper extends PdfElement2 {

    private ColorChain color;

    public LayoutWrapper(ColorChain color) {
        this.color = color;
    }

    public ColorChain getColor() {
        return color;
    }

    @Override
    public Color3 getColor(RenderingContext context) {
        // Without a color this gives the empty color, not null, so render always has a color to
        // build its brush from.
        if (color == null) {
            return Color3.empty;
        }
        // The context's modifier is applied after the color's own chain.
        return color.resolve(null, context.getModifier());
    }

    @Override
    public BrushSource render(RenderingContext context) {
        return new Brush2(getColor(context));
    }

    /** A style color (a scheme color placeholder) takes the color the shape's style gives. */
    @Override
    public void setStyleColor(ColorStyle value) {
        // A fill without a color ignores the style color.
        if (color != null) {
            color.applyColor(value);
        }
    }

    @Override
    public PdfElement2 copy() {
        // A null color stays null in the copy.
        return new LayoutWrapper(color == null ? null : color.duplicate());
    }
}
