package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfImage;

/**
 * A PdfImage whose picture is not an image XObject of its own but is drawn from elsewhere, so it
 * cannot take the place of an image of a page (PdfPageBase.replaceImage refuses it). The library
 * makes no such image yet; a kind of image that is one extends this class.
 */
public abstract class ExternalImage extends PdfImage
{
    /**
     * Only subclasses can make one; this class adds no state of its own.
     */
    protected ExternalImage()
    {
    }
}
