package com.spire.pdf.packages;

public class IndexedBitPacker extends PackedRowDecoder {
    private byte pendingByte;

    public IndexedBitPacker(int width, int height, int layout, DataType sourceType, Rect colorSpace, DataType targetType,
			      int targetLayout, Palette palette, int paletteFlags) {
        super(width, height, layout, sourceType, colorSpace.Clone(), targetType, targetLayout, palette, paletteFlags);
    }

    @Override
    public void convertWithShift(byte[] source, int sourceOffset, int sourceLength, int width, int rows, byte[] target,
                             int targetOffset, int targetStride, int startShift) {

        for (int row = 0; row < rows; row++) {
            int rowStart = sourceOffset + rowStride * row;
            int targetIndex = targetOffset + row * targetStride;
            int sourceIndex = rowStart;
            int bitShift = startShift;
            for (int column = 0; column < width; column++) {
                byte red = source[sourceIndex++];
                byte green = source[sourceIndex++];
                byte blue = source[sourceIndex++];

                // Pack the bytes into an opaque ARGB color
                int argb = (0xff << 24 | (red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff));

                // Look up the palette index for the color
                int index = context.getIndex((int) argb);

                if (index > maxLevel) {
                    // Indices past the limit are replaced by blockCount
                    index = blockCount;
                }

                // Add the index bits to the pending byte
                pendingByte |= ((byte)(index << bitShift) & 0xFF);

                // Keep filling the byte until it is full or the row ends
                bitShift -= bitsPerValue;
                if(bitShift >= 0 && column+1 != width) {
                    continue;
                }

                bitShift = shift;
                // Write the pending byte and reset it
                target[targetIndex] = (byte) (pendingByte & 0xFF);
                pendingByte = (byte) (0);
                targetIndex++;
            }
        }
    }
}
