package com.spire.pdf.packages;

public interface ImageTransform {
    ImageBuffer process(byte[] buffer, int offset, int length, int steps);
    void setOutput(ImageBuffer imageBuffer);
    ImageBuffer filter(byte[] input, int inputOffset, int steps);
}
