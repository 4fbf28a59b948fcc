/*
 * A final shape that paints its bounds onto an EncoderStream, filling only when the peer reports a
 * filled state and always stroking, then lets ShapeBase continue the transfer.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;

public final class RectangleElement extends ShapeBase {
    public RectangleElement() {
    }


    public RectangleElement(Rectangle rect) {
        super(rect);
    }

    @Override
    public int getShapeType() {
        return 1051;
    }

    @Override
    public void transferTo(EncoderStream peer, EncodingContext image, int level) throws EncodingException {
        // the interior first, then the outline over it
        if (peer.isFilled()) {
            peer.fillShape(bounds);
        }
        peer.drawShape(bounds);
        super.transferTo(peer, image, level);
    }
}
