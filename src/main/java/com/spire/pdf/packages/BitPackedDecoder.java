/*
 * Expands packed palette-indexed pixels into wider output pixels by table lookup. The constructor
 * derives per-pixel counts from the base converter's bitsPerPixel and targetBitsPerPixel. The
 * first convert call builds one table per source byte value through the subclass's
 * buildLookupTables. Each row then copies ready-made output bytes from those tables instead of
 * decoding bits one by one.
 */
package com.spire.pdf.packages;

public abstract class BitPackedDecoder extends BaseColorConverter {

    private byte[][] lookupTables;
    public final int bitDepthMask;
    public final int pixelsPerByte;
    public final Palette filter;
    public final int blockWidth;
    public final int bytesPerBlock;

    public BitPackedDecoder(int lookiPoints, int lookGroupId, int parts,
                            DataType fObjShaId, Rect shaFrag,
                            DataType ctx, int errorCoder,
                            Palette indexTable) {
        super(lookiPoints, lookGroupId, parts, fObjShaId,
                shaFrag.Clone(), ctx, errorCoder);
        if (indexTable == null) {
            throw new NullArgumentException(
                    ErrorMessages35.getMessage(""));
        } else {
            filter = indexTable;
            // For 2 bits per pixel the mask is 3 and pixelsPerByte is 4; with a 32-bit target,
            // bytesPerBlock is 4.
            bitDepthMask = (int) MathExtensions.powSafe(2D, bitsPerPixel) - 1;
            pixelsPerByte = 8 / bitsPerPixel;
            blockWidth = targetBitsPerPixel / bitsPerPixel;
            bytesPerBlock = targetBitsPerPixel / 8;
        }
    }

    @Override
    public void convert(byte[] sourceData, int offset, int xPos, int
            passPixelWidth, int passRows, byte[] destination, int destOffset,
                            int dataRowBytes) {
        // Built once and cached in the field; every later call reuses the same tables.
        if (lookupTables == null) {
            int[] indices = IndexTable.build(filter, bitsPerPixel).getIndices();
            lookupTables = buildLookupTables(indices);
        }
        for (int row = 0; row < passRows; ++row) {
            // xPos and xEnd are bit positions. Example: xPos 4, width 3, 2 bits per pixel gives
            // xEnd 10 and byteCount 2; with 4-byte output, posDelta 8 skips the 2 pixels before
            // xPos, the first byte yields 2 pixels and the second yields 1.
            int xEnd = xPos + passPixelWidth * bitsPerPixel;
            // number of source bytes covered by this row
            int byteCount = (xEnd - 1) / 8 - xPos / 8 + 1;
            int outPos = xPos;
            int posDelta = outPos % 8 / bitsPerPixel * bytesPerBlock;
            int dstOffset = 0;
            int i = 0;
            for (; i < byteCount; ++i) {
                // source index
                int srcPos = sourceData[i +
                        rowStride * row + offset] & 0xff;
                byte[] lookupTable = lookupTables[srcPos];
                // offset within the lookup table
                int inLUT = posDelta;
                int lutSize = bytesPerBlock;
                // number of pixels to take from this byte
                int pixelCount = (MathExtensions.minInt(((outPos + 8) / 8) * 8, xEnd) - outPos) / bitsPerPixel;
                System.arraycopy(lookupTable, inLUT, destination, destOffset + dstOffset, lutSize * pixelCount);
                outPos += pixelCount * bitsPerPixel;
                posDelta = 0;
                dstOffset += lutSize * pixelCount;
            }
            destOffset += dataRowBytes;
        }

    }

    /**
     * The result must be indexable by every byte value 0 to 255, each entry holding bytesPerBlock
     * output bytes per pixel of that byte, in pixel order.
     */
    public abstract byte[][] buildLookupTables(int[] indices);
}
