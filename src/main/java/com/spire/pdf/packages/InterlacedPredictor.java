package com.spire.pdf.packages;

/**
 * Filters the rows of a PNG image whose pixels take less than a byte (bit depth below 8): as the PNG
 * filters ask, the byte to the left is then the one just before, so the rows go through a filter of
 * one byte per pixel over the same compression stage as the given filter.
 */
public class InterlacedPredictor implements CipherHandler {
    private final PredictorFilter filter;

    public InterlacedPredictor(PngImageHeader parameters, PredictorFilter filter) {
        // A new filter is built over the given filter's inner stage. Its 1 is the one byte per
        // pixel described above, so the byte to the left is the previous byte.
        this.filter = new PredictorFilter(filter.getInner(),
                parameters.computeRowBytes(VariantConverter.toInt(parameters.getStreamPosition(), 10)),
                VariantConverter.toInt(parameters.getDataLength(), 10), 1, parameters.getRowWidth());
    }

    @Override
    public void decrypt(Rect area, byte[] rows, BlockOptions start, BlockOptions end) {
        // The area and bounds are handed on as clones rather than as the caller's own objects.
        this.filter.decrypt(area.Clone(), rows, start.Clone(), end.Clone());
    }

    @Override
    public void encrypt(Rect area, byte[] data, BlockOptions start, BlockOptions end, CodecContext context) {
        // Only reading is offered. Encoding always throws.
        throw new NotSupportedException2();
    }
}
