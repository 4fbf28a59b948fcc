/*
 * Exposes the int array behind a single-bank DataBufferInt laid out by a
 * SinglePixelPackedSampleModel, together with the offset of an area's top-left pixel. The
 * constructor rejects any other buffer or sample model, records one int per pixel and sets the
 * layout mode from the model's bit offsets. It then runs validate on the result.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferInt;
import java.awt.image.Raster;
import java.awt.image.RasterFormatException;
import java.awt.image.SampleModel;
import java.awt.image.SinglePixelPackedSampleModel;

public final class RasterPixelBuffer {
    public int numBands;
    public int baseOffset;
    public int scanlineStride;
    public int[] data;
    public int layoutMode;
    public int numDataElements;
    public int[] bandOffsets;
    public static final int MODE_UNALIGNED = 9;
    public static final int MODE_ALIGNED = 10;
    private Raster raster = null;

    public int getPixelStride() {
        return this.numBands;
    }

    /**
     * Rejects a negative start offset; when an owner raster is known it also computes the index of
     * the bottom-right pixel and rejects data arrays shorter than that index.
     */
    private void validate(boolean checkOverflow) {
        if (this.bandOffsets[0] < 0) {
            throw new RasterFormatException(new StringBuilder().insert(0, MessageCatalog4.decode("")).append(this.bandOffsets[0]).append(PlcfCursor.decodeString("")).toString());
        }
        int maxOffset = 0;
        if (this.raster != null) {
            for (int i = 0; i < this.raster.getNumDataElements(); i++) {
                // E.g. height 2, width 3, stride 4 and start 1 give 1*4 + 2*1 + 1 = 7.
                int offset = ((this.raster.getHeight() - 1) * this.scanlineStride) + ((this.raster.getWidth() - 1) * this.numBands) + this.bandOffsets[i];
                if (offset > maxOffset) {
                    maxOffset = offset;
                }
            }
        }
        if (this.data.length < maxOffset) {
            throw new RasterFormatException(new StringBuilder().insert(0, MessageCatalog4.decode("")).append(maxOffset).append(PlcfCursor.decodeString("")).append(this.data.length).append(MessageCatalog4.decode("")).toString());
        }
    }

    public RasterPixelBuffer(SampleModel sm, DataBuffer db, Rectangle aoi, Point origin, Raster owner) {
        this.raster = owner;
        if (!(db instanceof DataBufferInt)) {
            throw new RasterFormatException(PlcfCursor.decodeString(""));
        }
        DataBufferInt dbi = (DataBufferInt) db;
        if (dbi.getNumBanks() != 1) {
            throw new RasterFormatException(MessageCatalog4.decode(""));
        }
        this.data = dbi.getData(0);
        if (!(sm instanceof SinglePixelPackedSampleModel)) {
            throw new RasterFormatException(PlcfCursor.decodeString(""));
        }
        SinglePixelPackedSampleModel sppsm = (SinglePixelPackedSampleModel) sm;
        int[] off = sppsm.getBitOffsets();
        boolean nonAligned = false;
        // The loop starts at the second offset, so the first band's offset is never checked; any
        // other offset off a byte boundary selects MODE_UNALIGNED (9), otherwise MODE_ALIGNED (10)
        // is used.
        for (int i = 1; i < off.length; i++) {
            if (off[i] % 8 != 0) {
                nonAligned = true;
            }
        }
        this.layoutMode = nonAligned ? 9 : 10;
        this.scanlineStride = sppsm.getScanlineStride();
        this.numBands = 1;
        this.bandOffsets = new int[1];
        this.bandOffsets[0] = dbi.getOffset();
        // baseOffset keeps the buffer's own offset from before the area shift below.
        this.baseOffset = this.bandOffsets[0];
        int minx = aoi.x - origin.x;
        int miny = aoi.y - origin.y;
        // Moves the start to the area's top-left relative to origin; e.g. buffer offset 0, area at
        // (10, 5), origin (0, 0) and stride 100 give 510.
        this.bandOffsets[0] += minx + (miny * this.scanlineStride);
        this.numDataElements = sppsm.getNumDataElements();
        validate(false);
    }

    public int getScanlineStride() {
        return this.scanlineStride;
    }

    public int[] getData() {
        return this.data;
    }

    public int[] getBandOffsets() {
        // Returns a copy, so callers cannot change the offsets, whereas getData hands out the live
        // array.
        return (int[]) this.bandOffsets.clone();
    }

    public int getBandOffset(int b) {
        return this.bandOffsets[b];
    }

    public RasterPixelBuffer(SampleModel sm, DataBuffer db, Point origin) {
        // No owner raster is passed here, so validate checks only the start offset.
        this(sm, db, new Rectangle(origin.x, origin.y, sm.getWidth(), sm.getHeight()), origin, null);
    }
}
