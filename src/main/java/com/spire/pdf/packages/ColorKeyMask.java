package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;

/**
 * A colour key mask of an image (the Mask array of ISO 32000-1, 8.9.6.4): pixels whose colour
 * lies between the low and the high colour, component by component, are not painted.
 */
public class ColorKeyMask extends ImageBase
{
    private final PdfRGBColor lowColor;
    private final PdfRGBColor highColor;

    /**
     * Both colours are kept as given. Nothing checks them for null or that low lies below high in
     * each component.
     */
    public ColorKeyMask(PdfRGBColor lowColor, PdfRGBColor highColor)
    {
        this.lowColor = lowColor;
        this.highColor = highColor;
    }

    /** The lowest colour masked. */
    public PdfRGBColor getLowColor()
    {
        return lowColor;
    }

    /** The highest colour masked. */
    public PdfRGBColor getHighColor()
    {
        return highColor;
    }
}
