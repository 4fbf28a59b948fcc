package com.spire.pdf.packages;

/**
 * A line style of the theme's style matrix as a line reference gives it: the theme's outline
 * (none for no line) painted in the reference's colour.
 */
public class BrushRendererState implements BrushRenderer
{
    private final BrushRenderer line;
    private ColorStyle transform;

    /** No line. */
    public BrushRendererState()
    {
        this(null);
    }

    public BrushRendererState(BrushRenderer line)
    {
        this.line = line;
    }

    /** The colour the line is painted in, in place of the theme style's placeholder colour. */
    public void setTransform(ColorStyle value)
    {
        transform = value;
    }

    @Override
    public ObjectDrawContext createPen(RenderingContext context)
    {
        if (line == null)
        {
            return null;
        }
        BrushRenderer outline = line.copy();
        if (transform != null && outline instanceof OutlineFormat)
        {
            ((OutlineFormat) outline).applyColor(transform);
        }
        return outline.createPen(context);
    }

    @Override
    public BrushRenderer copy()
    {
        BrushRendererState state = new BrushRendererState(line);
        state.setTransform(transform);
        return state;
    }
}
