/*
 * Moves the clipping outline by the record's location, after mapping that offset through the
 * stream's matrix when there is one.
 */
package com.spire.pdf.packages;

import java.awt.geom.Point2D;

/**
 * The metafile record EMR_OFFSETCLIPRGN (type 26): moves the clipping region by a logical offset.
 */
public final class EmfClipOffset extends PdfInstruction {
    @Override
    public int getKind() {
        return 26;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        Point2D offset = new Point2D.Double(this.location.x, this.location.y);
        if (stream.state.matrix != null) {
            // deltaTransform skips translation because an offset is a displacement. Under a scale
            // of 2, (3,4) becomes (6,8).
            offset = stream.state.matrix.deltaTransform(offset, null);
        }
        // The offset is rounded to the nearest int, so 2.5 becomes 3.
        stream.translateOutline((int) Math.round(offset.getX()), (int) Math.round(offset.getY()));
        super.transferTo(stream, context, length);
    }
}
