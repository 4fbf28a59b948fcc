/*
 * Holds an affine transform and a mode word from a 28-byte body. On playback it hands both to the
 * stream, which applies the mode to its world transform.
 */
package com.spire.pdf.packages;

import java.awt.geom.AffineTransform;
import java.io.IOException;

/**
 * The metafile record EMR_MODIFYWORLDTRANSFORM (type 36): changes the world transform by an XFORM
 * and a mode (MWT_IDENTITY 1, MWT_LEFTMULTIPLY 2, MWT_RIGHTMULTIPLY 3, MWT_SET 4).
 */
public final class EmfModifyTransform extends BinaryRecord2 {
    public AffineTransform transform;
    public int mode;

    @Override
    public int getKind() {
        return 36;
    }

    @Override
    public int getCapacity() {
        return 28;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // The transform takes the first 24 bytes, six 4-byte values, so the mode follows at offset
        // 24.
        this.transform = BinaryCodec.readAffineTransform(buffer, offset);
        this.mode = BinaryCodec.readInt(buffer, offset + 24);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeAffineTransform(buffer, offset, this.transform);
        BinaryCodec.writeInt(buffer, offset + 24, this.mode);
        return offset + 28;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // Both values go to the stream unchanged; this record does not check the mode, and how
        // each mode combines the transforms is decided by the stream.
        stream.applyTransform(this.transform, this.mode);
        super.transferTo(stream, context, length);
    }
}
