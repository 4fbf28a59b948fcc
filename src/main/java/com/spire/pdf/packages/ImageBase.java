package com.spire.pdf.packages;

/**
 * A mask of an image (ISO 32000-1, 8.9.6): a colour key mask ({@link ColorKeyMask}) or an image
 * mask ({@link ImageMask}). PdfBitmap keeps its mask as one and writes it by its kind.
 */
public abstract class ImageBase
{
    /**
     * Protected: only subclasses create instances.
     */
    protected ImageBase()
    {
    }
}
