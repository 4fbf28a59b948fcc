/*
 * Holds a color space plus fill and stroke colors, each starting at its DEFAULT constant, and copy
 * builds a second holder from them.
 */
package com.spire.pdf.packages;

public class ColorSettings
{
    private ColorSpaceType colorSpace;
    private Color4 fill;
    private Color4 stroke;

    public ColorSettings()
    {
        colorSpace = ColorSpaceType.DEFAULT;
        fill = Color4.DEFAULT;
        stroke = Color4.DEFAULT;
    }

    public Color4 getFill()
    {
        return fill;
    }
    public void setFill(Color4 value)
    {
        fill = value;
    }

    public void setColorSpace(ColorSpaceType value)
    {
        colorSpace = value;
    }
    public ColorSpaceType getColorSpace()
    {
        return colorSpace;
    }

    /**
     * The copy is shallow: the new instance holds the same Color4 and ColorSpaceType references,
     * and the two diverge only through later setter calls.
     */
    public ColorSettings copy()
    {
        ColorSettings clone = new ColorSettings();
        clone.setColorSpace(getColorSpace());
        clone.setFill(getFill());
        clone.setStroke(getStroke());
        return clone;
    }


    public Color4 getStroke()
    {
        return stroke;
    }
    public void setStroke(Color4 value)
    {
        stroke = value;
    }
}
