package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBitmap;

/**
 * represents pdf image mask
 */
public class ImageMask extends ImageBase
{
    private PdfBitmap bitmap;
    private boolean inverted;


    /**
     * gets the pdf bitmap
     */
    public PdfBitmap getBitmap()
    {
        return bitmap;
    }

    /**
     * gets value indicating whether or not the current image mask should be inverted
     */
    public boolean isInverted()
    {
        return inverted;
    }

    public ImageMask(PdfBitmap imageMask)
    {
        if (imageMask == null)
        {
            throw new NullPointerException(ErrorMessages3.getMessage(""));
        }

        int format = imageMask.getSource().getEncodingType();
        if (format == 198659)
        {
            inverted = true;
        }
        else if (format == 196865)
        {
            inverted = false;
        }
        else
        {
            throw new IllegalArgumentException(SchemaMessages.getMessage(""));
        }

        bitmap = imageMask;
    }

}
