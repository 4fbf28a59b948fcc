/*
 * Splits a pixel buffer into seven interlace passes and decodes each pass on its own through a
 * PredictorFilter over the shared band source. For pass index 0 to 6, the static helpers give the
 * first column and row, the column and row step, and how many columns and rows the pass holds.
 * Traced, these values follow the Adam7 pattern of PNG. Encoding is not offered.
 */
package com.spire.pdf.packages;

public class BandDecoder implements CipherHandler {
    private final PngImageHeader parameters;
    private final CipherHandler bandSource;

    /**
     * Row count of pass arg1 in arg0 rows, rounded up over the rows from the start row at the
     * pass's row step; 10 rows in pass 2 (start 4, shift 3) gives (10 + 3) >> 3 = 1.
     */
    private static int highBandSpan(int arg0, int arg1) {
        return arg0 + ((1 << highBandShift(arg1)) - 1 - highBandStart(arg1)) >> highBandShift(arg1);
    }

    /**
     * First row for passes 0 to 6: 0, 0, 4, 0, 2, 0, 1.
     */
    private static int highBandStart(int arg0) {
        return (1 & ~arg0) << 3 - (arg0 >> 1) & 7;
    }

    /**
     * Column step for passes 0 to 6: 8, 8, 4, 4, 2, 2, 1.
     */
    private static int bandStep(int i) {
        return 1 << (7 - i >> 1);
    }

    private static int lowBandSpan(int arg0, int arg1) {
        return arg0 + ((1 << lowBandShift(arg1)) - 1 - lowBandStart(arg1)) >> lowBandShift(arg1);
    }

    private static int highBandShift(int arg0) {
        if (arg0 > 2) {
            return 8 - arg0 >> 1;
        } else {
            return 3;
        }
    }

    /**
     * Row step for passes 0 to 6: 8, 8, 8, 4, 4, 2, 2.
     */
    private static int bandSpacing(int arg0) {
        if (arg0 > 2) {
            return 8 >> (arg0 - 1 >> 1);
        } else {
            return 8;
        }
    }

    public BandDecoder(CipherHandler source, PngImageHeader parameters) {
        this.bandSource = source;
        this.parameters = parameters;
    }

    @Override
    public void decrypt(Rect layout, byte[] data, BlockOptions from, BlockOptions to) {
        // seven interleaved passes, each gathered into its own band and decoded separately
        for(int i = 0; i < 7; ++i) {
            // The mask reads the header ints as unsigned 32-bit values before they are used as
            // width and height.
            int bandWidth = lowBandSpan((int)((long)this.parameters.getStreamPosition() & 4294967295L), i);
            int bandHeight = highBandSpan((int)((long)this.parameters.getDataLength() & 4294967295L), i);
            int yStep = bandSpacing(i);
            int xStep = bandStep(i);
            byte[] bandRow = new byte[bandHeight * this.parameters.getChannelCount() * bandWidth];
            int scan = 0;

            for(int y = highBandStart(i); (long)y < ((long)this.parameters.getDataLength() & 4294967295L); y += yStep) {
                for(int x = lowBandStart(i); (long)x < ((long)this.parameters.getStreamPosition() & 4294967295L); x += xStep) {
                    // Copies one pixel of getChannelCount bytes from row y, column x of the
                    // full-width buffer, and scan advances so the band packs pixels row after row
                    // with no gaps.
                    System.arraycopy(data, y * this.parameters.getChannelCount() * (int)((long)this.parameters.getStreamPosition() & 4294967295L) + x * this.parameters.getChannelCount(), bandRow, scan, this.parameters.getChannelCount());
                    scan += this.parameters.getChannelCount();
                }
            }

            PredictorFilter predictor = new PredictorFilter(this.bandSource, this.parameters.computeRowBytes(bandWidth), bandHeight, this.parameters.getBytesPerPixel(), this.parameters.getRowWidth());
            // Filter methods below 8 go through InterlacedPredictor; others use the predictor
            // directly.
            if ((this.parameters.getFilterMethod() & 255) < 8) {
                InterlacedPredictor strategy = new InterlacedPredictor(this.parameters, predictor);
                strategy.decrypt(new Rect(new BlockOptions(), new FloatSize(bandWidth, bandHeight)), bandRow, new BlockOptions(), new BlockOptions(bandWidth, bandHeight));
            } else {
                predictor.decrypt(new Rect(new BlockOptions(), new FloatSize(bandWidth, bandHeight)), bandRow, new BlockOptions(), new BlockOptions(bandWidth, bandHeight));
            }
        }

    }

    private static int lowBandShift(int arg0) {
        if (arg0 > 1) {
            return 7 - arg0 >> 1;
        } else {
            return 3;
        }
    }

    @Override
    public void encrypt(Rect layout, byte[] data, BlockOptions from, BlockOptions to, CodecContext context) {
        // This handler only decodes, so every encode call throws.
        throw new NotSupportedException2();
    }

    /**
     * First column for passes 0 to 6: 0, 4, 0, 2, 0, 1, 0.
     */
    private static int lowBandStart(int arg0) {
        return (1 & arg0) << 3 - (arg0 + 1 >> 1) & 7;
    }
}
