package com.spire.pdf.packages;

/**
 * A reference of a chart or shape style (line, fill, effect or font reference) into the theme's
 * style matrix: the colour the referenced style is painted in (the theme style's placeholder
 * colour stands for it).
 */
public class GraphicsStateItem
{
    /**
     * Starts null, so a new reference keeps the theme style's colour until setTransform is called.
     */
    private ColorStyle transform;

    /** The colour the referenced theme style is painted in, or null to keep the theme's. */
    public ColorStyle getTransform()
    {
        return transform;
    }

    public void setTransform(ColorStyle value)
    {
        transform = value;
    }
}
