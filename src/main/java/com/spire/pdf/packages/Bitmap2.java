/*
 * Exposes an image's raw bytes, width, height and pixel data.
 */
package com.spire.pdf.packages;

public interface Bitmap2
{
    byte[] getBytes();

    int getWidth();

    int getHeight();

    byte[] getPixelData();
}
