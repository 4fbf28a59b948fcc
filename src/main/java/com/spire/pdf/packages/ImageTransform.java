package com.spire.pdf.packages;

/**
 * Declares operations that produce a BitmapImage from buffer bytes, and a setter for an output
 * image.
 */
public interface ImageTransform {
    BitmapImage process(byte[] buffer, int offset, int length, int steps);
    void setOutput(BitmapImage imageBuffer);
    BitmapImage filter(byte[] input, int inputOffset, int steps);
}
