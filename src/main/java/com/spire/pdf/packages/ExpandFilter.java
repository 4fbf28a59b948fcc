/*
 * Builds three-byte output entries from two-byte input entries. The first byte of each input pair
 * is copied, and the two bytes after it are set to -128. Only the source and destination arrays
 * are used.
 */
package com.spire.pdf.packages;

public class ExpandFilter extends BaseColorConverter {
    public ExpandFilter(int width, int height, int RectHeight, DataType dataType,
                         Rect pdfColorSpace, DataType previousDataType,
                         int previousChannels) {
        super(width, height, RectHeight, dataType, pdfColorSpace.Clone(),
                previousDataType, previousChannels);
    }

    @Override
    public void convert(byte[] bitmapData, int index, int channels,
                          int expandedByteIndex, int startIndex,
                          byte[] previousData, int previousIndex,
                          int bitIndex) {
        // i steps by 2 and j by 3, so an input of [a,b,c,d] becomes [a,-128,-128,c,-128,-128]. The
        // destination must hold at least one and a half times the input length.
        for(int i=0,j=0; i<bitmapData.length; i=i+2, j=j+3){
            previousData[j] = bitmapData[i];
            previousData[j+1] = -128;
            previousData[j+2] = -128;
        }
    }
}
