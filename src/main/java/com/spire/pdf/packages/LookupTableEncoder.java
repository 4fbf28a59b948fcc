/*
 * Writes one ARGB pixel as eight bytes: table entries for blue, green and red, each keyed by that
 * channel and alpha, and then a two-byte alpha-derived level.
 */
package com.spire.pdf.packages;

public class LookupTableEncoder extends AbstractEncodingWriter {
    public LookupTableEncoder(BitmapImage imageRaster, ImageRequest encodingOptions) {
        super(imageRaster, encodingOptions);
    }

    @Override
    public void writeInt(int color, PixelSink sink) {
        int alpha = color >> 24 & 255;
        int red = color >> 16 & 255;
        int green = color >> 8 & 255;
        int blue = color & 255;
        this.writeEntry(sink, blue, alpha);
        this.writeEntry(sink, green, alpha);
        this.writeEntry(sink, red, alpha);
        int level = (alpha & 255) << 5;
        sink.writeByte((byte)(level % ('\uffff' & 255)));
        sink.writeByte((byte)(level / ('\uffff' & 255) & 255));
    }

    private void writeEntry(PixelSink sink, int p, int a) {
        // The index is channel * 256 + alpha, from 0 to 65535, so the table needs 65536 entries.
        // Each entry is written high byte first.
        int entry = ImageCropper.getLookupTable()[(p << 8 | a) & '\uffff'];
        sink.writeByte((byte)(entry >> 8 & 255));
        sink.writeByte((byte)(entry & 255));
    }
}
