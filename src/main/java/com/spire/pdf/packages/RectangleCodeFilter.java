/*
 * Record kind 90 that writes its point groups to the encoder stream as paths, then lets the base
 * record finish the transfer.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;

public final class RectangleCodeFilter extends PointGroupRecord {

    public RectangleCodeFilter(Point[][] pointGroups, Rectangle boundingRectangle) {
        super(pointGroups, boundingRectangle);
    }

    public RectangleCodeFilter() {
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int maxLength) throws EncodingException
    {
        stream.drawPaths(pointGroups);
        super.transferTo(stream, context, maxLength);
    }

    @Override
    public int getKind() {
        return 90;
    }
}
