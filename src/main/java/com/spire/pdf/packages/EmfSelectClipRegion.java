package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record EMR_EXTSELECTCLIPRGN (type 75): combines a region, in device units, with the
 * clipping region by a mode (RGN_AND 1, RGN_OR 2, RGN_XOR 3, RGN_DIFF 4, RGN_COPY 5); RGN_COPY
 * without region data resets the clipping region.
 */
public final class EmfSelectClipRegion extends BinaryRecord2 {
    public int mode;
    /** The region, or null when the record has no region data. */
    public RectangleSet region;

    @Override
    public int getKind() {
        return 75;
    }

    @Override
    public int getCapacity() {
        return 8 + (this.region != null ? this.region.getRectSize() : 0);
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        int size = BinaryCodec.readInt(buffer, offset);
        this.mode = BinaryCodec.readInt(buffer, offset + 4);
        this.region = null;
        if (size > 0) {
            this.region = new RectangleSet();
            this.region.readRects(buffer, offset + 8);
        }
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeInt(buffer, offset, this.region != null ? this.region.getRectSize() : 0);
        BinaryCodec.writeInt(buffer, offset + 4, this.mode);
        if (this.region == null) {
            return offset + 8;
        }
        return this.region.writeRegion(buffer, offset + 8);
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.combineClip(this.region != null ? this.region.toShape() : null, this.mode);
        super.transferTo(stream, context, length);
    }
}
