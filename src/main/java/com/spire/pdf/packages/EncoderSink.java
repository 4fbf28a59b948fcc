/*
 * Adapts pixel blocks to a row encoder: each accept call encodes pixels into a ChunkedOutput,
 * which places the bytes in the stream and tracks strip offsets and lengths.
 */
package com.spire.pdf.packages;

public class EncoderSink implements LayoutOptions {
    private final ImageEncoderBase encoder;
    private final ChunkedOutput buffer;

    public ChunkedOutput getBuffer() {
        return buffer;
    }

    @Override
    public void accept(Rect colorSpace, int[] pixels, BlockOptions options, BlockOptions otherOptions) {
        try {
            encoder.encodeRow(pixels, colorSpace.Clone(), buffer);
        } catch (OutOfMemoryError ex) {
            throw new ProgramMemoryError(ParseContext2.decodeMessage(""), ex);
        }
    }

    public EncoderSink(TiffImageDirectory context, long crc, BinaryDataStream output, int width, int height) {
        encoder = RowEncoderFactory.create(context, width, height);
        long rowsPerStrip = context.getRowsPerStrip();
        // Strips are counted in rows, with the image height as the total and rows per strip as the
        // chunk size; the checksummed flag is set only for fill order 2.
        buffer = new ChunkedOutput(output, crc, VariantConverter.toUnsignedLong(encoder.getImageHeight(), 9), rowsPerStrip, encoder.getDirectory().getFillOrder() == 2);
    }
}
