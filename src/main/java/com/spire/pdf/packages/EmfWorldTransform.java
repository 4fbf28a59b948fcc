package com.spire.pdf.packages;

import java.awt.geom.AffineTransform;
import java.io.IOException;

/**
 * The metafile record EMR_SETWORLDTRANSFORM (type 35): replaces the world transform with the
 * given XFORM.
 */
public final class EmfWorldTransform extends BinaryRecord2 {
    public AffineTransform transform;

    @Override
    public int getKind() {
        return 35;
    }

    @Override
    public int getCapacity() {
        return 24;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        this.transform = BinaryCodec.readAffineTransform(buffer, offset);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BinaryCodec.writeAffineTransform(buffer, offset, this.transform);
        return offset + 24;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // 4 is MWT_SET: the transform is taken as it is
        stream.applyTransform(this.transform, 4);
        super.transferTo(stream, context, length);
    }
}
