package com.spire.pdf.packages;

/**
 * A colour transform over blocks of samples, such as an embedded colour profile's: it reads
 * inRows rows of inCols pixels of the source layout, inStride bytes apart, and writes them in
 * the target layout from outOffset on.
 */
public interface ColorBlockTransform {
    /**
     * inStride is in bytes and separates the starts of consecutive input rows.
     */
    void transform(DataType sourceType, byte[] inBlock, int inOffset, int inStride, int inRows, int inCols,
            DataType targetType, byte[] outBlock, int outOffset);
}
