/*
 * Converts packed indexed pixels from one bit depth to another through a precomputed table. The
 * constructor maps every possible source byte value to the output bytes it expands into. Its mode
 * decides whether an index goes through both palettes, is used directly, or goes through a byte
 * table built from the transform parameters. convert then walks the source rows and looks up each
 * byte. samplesPerUnit, the number of output bytes per source byte, ties the two steps together.
 */
package com.spire.pdf.packages;

public class PackedIndexedDecoder extends BaseColorConverter
{
    private static final int TABLE_SIZE = 256;
    /**
     * Section k, which is entries k*256 to k*256+255, holds the k-th output byte for each source
     * byte value.
     */
    public final byte[] lookupTable;
    private final int pixelsPerByte;
    /**
     * Output bytes per source byte; the constructor keeps it at least 1.
     */
    private int samplesPerUnit;

    @Override
    public void convert(byte[] buffer, int offset, int x, int y, int w, byte[] pixels, int bufferOffset, int stride)
    {
        int i = y * bitsPerPixel;
        // i is a span in bits taken from y, and j is the number of source bytes that cover it
        // starting at bit x. For example, x=4 and i=8 give 11/8 - 0 + 1 = 2 bytes.
        int j = (x + i - 1) / 8 - x / 8 + 1;
        int k = x * this.samplesPerUnit / 8;
        // m is the number of output bytes the same span fills and caps the writes per row. n picks
        // the section to start at within the first source byte.
        int m = ((i + x) * this.samplesPerUnit - 1) / 8 - k + 1;
        int n = x / this.pixelsPerByte % this.samplesPerUnit;
        for(int row = 0; row < w; row++)
        {
            int written = 0;
            int src = offset + this.rowStride * row;
            int dst = row * stride + bufferOffset;
            int tableOffset = n * 256;
            int skip = n;
            for(int col = 0; col < j; col++)
            {
                int value = buffer[(src++)];
                // The first byte skips its first n output bytes. Later bytes write all
                // samplesPerUnit of them until m is reached.
                int count = MathExtensions.min(this.samplesPerUnit, this.samplesPerUnit - skip);
                count = MathExtensions.min(count, m - written);
                for(int s = 0; s < count; s++)
                {
                    // Masking undoes the sign extension of the byte read above and gives an index
                    // from 0 to 255.
                    byte b = this.lookupTable[(tableOffset + (value & 0xFF))];
                    pixels[(dst + written++)] = b;
                    tableOffset += 256;
                }
                skip = 0;
                tableOffset = 0;
            }
        }
    }

    public PackedIndexedDecoder(int w, int h, int srcFormat, Palette srcPalette, DataType srcType, Rect s, int dstFormat, Palette dstPalette, DataType dstType, int mode, ByteTransform params, int fillValue)
    {
        super(w, h, srcFormat, srcType, s.Clone(), dstType, dstFormat);
        if (srcPalette == null) {
            throw new NullArgumentException(ErrorMessageText.decodeMessage(""));
        }
        if (dstPalette == null) {
            throw new NullArgumentException(ErrorMessages33.decodeMessage(""));
        }
        // For a 1-bit source and a 4-bit target, a byte holds 8 indices and an output byte 2
        // samples. samplesPerUnit is then 4 and the table has 1024 entries.
        int indexCount = (int)MathExtensions.pow(2.0, bitsPerPixel);
        int indicesPerByte = 8 / bitsPerPixel;
        int indexMask = indexCount - 1;
        int sampleCount = (int)MathExtensions.pow(2.0, targetBitsPerPixel);
        int sampleMax = sampleCount - 1;
        int samplesPerByte = 8 / targetBitsPerPixel;
        int groupSize = samplesPerByte;
        this.samplesPerUnit = indicesPerByte / samplesPerByte;
        // Zero means one output byte holds more samples than one source byte holds indices, as
        // with 8-bit to 4-bit. Each source byte then gives one output byte that packs all its
        // indices into the high bits.
        if (this.samplesPerUnit == 0)
        {
            this.samplesPerUnit = 1;
            groupSize = indicesPerByte;
        }
        this.pixelsPerByte = (8 / this.samplesPerUnit);
        this.lookupTable = new byte[256 * this.samplesPerUnit];
        // one table of 256 entries per output byte of each source byte
        if (mode == 1)
        {
            IndexTable table = IndexTable.build(srcPalette, bitsPerPixel);
            int[] indices = table.getIndices();
            for(int value = 0; value < 256; value++)
            {
                // shift carries across groups, so indices are read from the most significant bits
                // first and fill the output bytes in that order.
                int shift = 8 - bitsPerPixel;
                int tableOffset = 0;
                for(int group = 0; group < indicesPerByte; group += groupSize)
                {
                    byte packed = 0;
                    int outShift = 8 - targetBitsPerPixel;
                    for(int g = 0; g < groupSize; g++)
                    {
                        int index = indices[(value >> shift & indexMask)];
                        int sample;
                        // Samples too large for the target depth are replaced with fillValue.
                        if ((sample = dstPalette.getIndex(index)) > sampleMax)
                        {
                            sample = fillValue;
                        }
                        packed = (byte)(packed & 0xFF | sample << outShift & 0xFF);
                        shift -= bitsPerPixel;
                        outShift -= targetBitsPerPixel;
                    }
                    this.lookupTable[(value + tableOffset)] = packed;
                    tableOffset += 256;
                }
            }
        }
        else if (mode == 0)
        {
            for(int value = 0; value < 256; value++)
            {
                int shift = 8 - bitsPerPixel;
                int tableOffset = 0;
                for(int group = 0; group < indicesPerByte; group += groupSize)
                {
                    byte packed = 0;
                    int outShift = 8 - targetBitsPerPixel;
                    for(int g = 0; g < groupSize; g++)
                    {
                        int sample;
                        if ((sample = value >> shift & indexMask) > sampleMax) {
                            sample = fillValue;
                        }
                        packed = (byte)(packed & 0xFF | sample << outShift & 0xFF);
                        shift -= bitsPerPixel;
                        outShift -= targetBitsPerPixel;
                    }
                    this.lookupTable[(value + tableOffset)] = packed;
                    tableOffset += 256;
                }
            }
        }
        else
        {
            // This mode takes the converted values directly, without the fillValue check.
            byte[] converted = IndexTable.buildByteTable(params, srcType, dstType, indexCount, sampleCount);
            for(int value = 0; value < 256; value++)
            {
                int shift = 8 - bitsPerPixel;
                int tableOffset = 0;
                for(int group = 0; group < indicesPerByte; group += groupSize)
                {
                    byte packed = 0;
                    int outShift = 8 - targetBitsPerPixel;
                    for(int g = 0; g < groupSize; g++)
                    {
                        packed = (byte)(packed & 0xFF | (converted[(value >> shift & indexMask)] & 0xFF) << outShift & 0xFF);
                        shift -= bitsPerPixel;
                        outShift -= targetBitsPerPixel;
                    }
                    this.lookupTable[(value + tableOffset)] = packed;
                    tableOffset += 256;
                }
            }
        }
    }
}
