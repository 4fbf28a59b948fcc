/*
 * Parses an image block that begins with byte 44. evaluate reads a 10-byte header of four 16-bit
 * fields and a packed flags byte, then an optional local palette and a one-byte code size, and
 * then skips the chained data sub-blocks. It records where those sub-blocks start so that
 * FrameDataReader can decode them later.
 */
package com.spire.pdf.packages;

public class GifImageReader extends AbstractVisitor
{
    @Override
    public boolean test(final OffsetStream offsetStream) {
        if (offsetStream == null) {
            throw new NullArgumentException(ParameterNameDecoder.decode(""));
        }
        // Reads and consumes one byte, so the stream has advanced by one byte when this returns.
        return offsetStream.readByte() == 44;
    }
    
    @Override
    public Chunk evaluate(final OffsetStream offsetStream, final Palette palette) {
        final byte[] header = ByteUtils2.readBytes(offsetStream, 10);
        if (VariantConverter.toInt(Byte.valueOf(header[0]), 6) != 44) {
            throw new ImageFormatException(KeyStrings.decode(""));
        }
        final int short1 = ByteConverter2.readUInt16(header, 1);
        final int short2 = ByteConverter2.readUInt16(header, 3);
        final int short3 = ByteConverter2.readUInt16(header, 5);
        final int short4 = ByteConverter2.readUInt16(header, 7);
        final byte b = header[9];
        Palette colors = null;
        // Bit 0x80 means a local palette follows, with 2 shifted left by the low three bits as its
        // entry count: low bits of 2 give 8 colors.
        if ((VariantConverter.toInt(Byte.valueOf(b), 6) & 0x80) != 0x0) {
            colors = ByteUtils2.readColors(offsetStream, 2 << (VariantConverter.toInt(b, 6) & 0x7));
        }
        final byte byteChecked = VariantConverter.toByteChecked(offsetStream.readByte(), 9);
        final long length = offsetStream.getLength();
        final long startPosition;
        long position = startPosition = offsetStream.getPosition();
        int blockSizeValue;
        byte blockSize;
        // Skips the data sub-blocks until the empty block, stopping early at the end of the stream.
        for (byte b2 = 1; VariantConverter.toInt(Byte.valueOf(b2), 6) != 0 && (blockSizeValue = offsetStream.readByte()) >= 0; b2 = blockSize) {
            final long dataStart = position + 1L;
            blockSize = VariantConverter.toByteChecked(blockSizeValue, 9);
            // With length 100, position 95 and block size 10, dataStart is 96 and available is 4,
            // so the loop seeks those 4 bytes and stops on the truncated block.
            final long available = MathExtensions.min(dataStart + VariantConverter.toLongChecked(blockSize, 6), length) - dataStart;
            if (VariantConverter.toInt(Byte.valueOf(blockSize), 6) != available) {
                offsetStream.seek(available, 1);
                break;
            }
            offsetStream.seek(VariantConverter.toLongChecked(blockSize, 6), 1);
            position = dataStart + VariantConverter.toLongChecked(blockSize, 6);
        }
        // The palette is chosen from the local one and the palette argument; bit 0x40 of the
        // packed byte goes to both the reader and the frame.
        final FrameDataReader frameData = new FrameDataReader(offsetStream, startPosition, (VariantConverter.toInt(Byte.valueOf(b), 6) & 0x40) != 0x0, new IntColors(ImageFrame.chooseColorSpace(colors, palette).getColors()), short3, short4, VariantConverter.toInt(byteChecked, 6));
        final ImageFrame frame = new ImageFrame(frameData, short1, short2, short3, short4, colors, (VariantConverter.toInt(b, 6) & 0x20) > 0, (VariantConverter.toInt(b, 6) & 0x40) > 0, byteChecked);
        frame.readFrom(offsetStream);
        return frame;
    }
}
