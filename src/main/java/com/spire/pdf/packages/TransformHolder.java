package com.spire.pdf.packages;

/**
 * The fill reference of a chart or shape style: the index (1-based; 0 is no fill) of a fill
 * style in the theme's style matrix, and the colour it is painted in.
 */
public class TransformHolder extends GraphicsStateItem
{
    private int level;

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int value)
    {
        level = value;
    }

    /** The theme fill the reference names, in the reference's colour; null where there is none. */
    public PdfElement2 apply(RenderingContext context)
    {
        // Level 0 means no fill, and without a state stack there is no theme to read.
        if (getLevel() == 0 || context.getStateStack() == null)
        {
            return null;
        }
        // The 1-based level becomes a 0-based index, so level 1 reads getFill(0).
        PdfElement2 fill = context.getStateStack().getFill(getLevel() - 1);
        // The colour is set only when both a fill and a colour are present.
        if (fill != null && getTransform() != null)
        {
            fill.setStyleColor(getTransform());
        }
        return fill;
    }
}
