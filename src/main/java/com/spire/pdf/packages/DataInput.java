package com.spire.pdf.packages;

import java.awt.image.WritableRaster;

/**
 * The pixel of an image raster that a {@link ValueWriter} moves between the image and the
 * locked bytes: its samples are read or written one band after another.
 */
public class DataInput {
    private final WritableRaster raster;
    private int x;
    private int y;
    private int band;

    public DataInput(WritableRaster raster) {
        this.raster = raster;
    }

    /** Goes to the pixel at (x, y), at its first band. */
    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
        this.band = 0;
    }

    /** The next sample of the pixel. */
    public int readInt() {
        // The band advances on each call, so successive calls give bands 0, 1 and 2 of one pixel
        // until moveTo resets it.
        return raster.getSample(x, y, band++);
    }

    /** Sets the next sample of the pixel. */
    public void writeWord(int value) {
        raster.setSample(x, y, band++, value);
    }

    /** The pixel as the one int its raster stores it in. */
    public int getIntValue() {
        // The cast holds only for rasters whose pixels are int arrays; any other raster throws
        // ClassCastException.
        return ((int[]) raster.getDataElements(x, y, null))[0];
    }
}
