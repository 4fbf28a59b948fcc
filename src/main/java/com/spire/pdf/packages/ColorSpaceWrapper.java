/*
 * Stores one ColorSpaceType on a PdfColorSpaces subclass.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;

/**
Holds a color space type.
 */
public class ColorSpaceWrapper extends PdfColorSpaces {

    private ColorSpaceType colorSpace = ColorSpaceType.DEFAULT;

    public ColorSpaceType getColorSpace() {
        return colorSpace;
    }

    public void setColorSpace(ColorSpaceType value) {
        this.colorSpace = value;
    }

    /**
     * The constructor's argument replaces the DEFAULT initializer, so a null argument leaves the
     * field null.
     */
    public ColorSpaceWrapper(ColorSpaceType colorSpace) {
        this.colorSpace = colorSpace;
    }
}
