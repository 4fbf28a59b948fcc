package com.spire.pdf.packages;

/**
 * Writes a PNG image Adam7-interlaced: gathers the image's rows as they come, a region at a time,
 * and once all are there writes the seven passes in turn, each a reduced image of every n-th pixel
 * of every m-th row, filtered as the header says and handed to the compression stage.
 */
public class PaletteCipher implements CipherHandler {
    // Adam7: first column, first row, column step and row step of each pass
    private static final int[][] PASSES = {
            {0, 0, 8, 8}, {4, 0, 8, 8}, {0, 4, 4, 8}, {2, 0, 4, 4}, {0, 2, 2, 4}, {1, 0, 2, 2}, {0, 1, 1, 2}};

    private final CipherEngine engine;
    private final PngImageHeader parameters;
    private final int width;
    private final int height;
    private final int rowBytes;
    private final byte[] image;
    private int rowsReceived;

    public PaletteCipher(CipherEngine engine, PngImageHeader parameters) {
        this.engine = engine;
        this.parameters = parameters;
        this.width = VariantConverter.toInt(parameters.getStreamPosition(), 10);
        this.height = VariantConverter.toInt(parameters.getDataLength(), 10);
        this.rowBytes = parameters.computeRowBytes(this.width);
        // The whole image is buffered, rowBytes * height bytes, because every pass reads rows from
        // all over the image.
        this.image = new byte[this.rowBytes * this.height];
    }

    @Override
    public void decrypt(Rect area, byte[] rows, BlockOptions start, BlockOptions end) {
        final int count = area.getHeight();
        // Rows land at the area's Y and must be exactly rowBytes wide each, with no padding
        // between them.
        System.arraycopy(rows, 0, this.image, area.getY() * this.rowBytes, count * this.rowBytes);
        this.rowsReceived += count;
        // Rows are counted, not tracked, so a region delivered twice counts twice toward the
        // height.
        if (this.rowsReceived >= this.height) {
            // Every pass is written with the start and end of the call that completes the image.
            writePasses(start, end);
        }
    }

    @Override
    public void encrypt(Rect area, byte[] data, BlockOptions start, BlockOptions end, CodecContext context) {
        throw new NotSupportedException2();
    }

    private void writePasses(BlockOptions start, BlockOptions end) {
        // Bits per pixel is the per-channel value times the channels: for example, 8 × 4 = 32.
        final int bitsPerPixel = VariantConverter.toInt(this.parameters.getFilterMethod(), 6) * this.parameters.getChannelCount();
        // Below eight bits a pixel, the filter still steps by one byte: 2 bits per pixel gives 1.
        final int bytesPerPixel = Math.max(1, bitsPerPixel >> 3);
        for (int[] pass : PASSES) {
            // This is a ceiling division. Width 10 in the second pass (first column 4, step 8)
            // gives (10 - 4 + 7) / 8 = 1 column.
            final int passWidth = (this.width - pass[0] + pass[2] - 1) / pass[2];
            final int passHeight = (this.height - pass[1] + pass[3] - 1) / pass[3];
            // Small images leave some passes empty (width 4 gives the second pass no columns), and
            // an empty pass is skipped entirely.
            if (passWidth <= 0 || passHeight <= 0) {
                continue;
            }
            final int passRowBytes = this.parameters.computeRowBytes(passWidth);
            // A fresh array starts at zero, which copyBits relies on because it only sets bits.
            final byte[] data = new byte[passRowBytes * passHeight];
            for (int row = 0; row < passHeight; row++) {
                final int sourceRow = (pass[1] + row * pass[3]) * this.rowBytes;
                for (int column = 0; column < passWidth; column++) {
                    // Positions are in bits: the row's byte offset times 8, plus the pixel's
                    // column times bitsPerPixel.
                    copyBits(sourceRow * 8 + (pass[0] + column * pass[2]) * bitsPerPixel,
                            data, (row * passRowBytes) * 8 + column * bitsPerPixel, bitsPerPixel);
                }
            }
            // Each pass gets its own filter with its own row length and height. The Rect width is
            // in bytes, and start and end are cloned for every pass.
            new PredictorFilter(this.engine, passRowBytes, passHeight, bytesPerPixel, this.parameters.getRowWidth())
                    .decrypt(new Rect(0, 0, passRowBytes, passHeight), data, start.Clone(), end.Clone());
        }
    }

    // Copies count bits, most significant first, from a bit position of the image to one of target.
    private void copyBits(int from, byte[] target, int to, int count) {
        // When everything is byte-aligned, whole bytes are copied at once.
        if ((from & 7) == 0 && (to & 7) == 0 && (count & 7) == 0) {
            System.arraycopy(this.image, from >> 3, target, to >> 3, count >> 3);
            return;
        }
        for (int i = 0; i < count; i++) {
            final int bit = (this.image[(from + i) >> 3] >> (7 - ((from + i) & 7))) & 1;
            if (bit != 0) {
                // Only one bits are ORed in, so the target must start zeroed.
                target[(to + i) >> 3] |= (byte) (0x80 >> ((to + i) & 7));
            }
        }
    }
}
