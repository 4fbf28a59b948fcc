package com.spire.pdf.packages;

/**
 * How a presenter draws an image or text it is handed: the image format and the format's flags
 * (ImageFormatOptions gives both).
 */
public interface ImageOptions2
{
    ImageFormat getImageFormat();

    byte getFlags();
}
