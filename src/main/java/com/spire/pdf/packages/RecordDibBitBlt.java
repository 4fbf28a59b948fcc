/*
 * A shape record that draws a rounded rectangle, adding an arc width and arc height of two bytes
 * each to the base shape's data. readBytes stores the two values into a buffer and writeBytes
 * loads them, arc height first in both cases, before passing the rest of the buffer to ShapeBase.
 * transferTo draws the outline, fills it when the canvas is set to fill, and then calls the base
 * implementation.
 */
package com.spire.pdf.packages;

import java.awt.geom.RoundRectangle2D;
import java.io.IOException;

public final class RecordDibBitBlt extends ShapeBase {

    @Override
    public int getShapeType() {
        return 1564;
    }

    @Override
    public int getCapacity() {
        // The extra 4 bytes are the two shorts, arcHeight and arcWidth.
        return super.getCapacity() + 4;
    }

	public short arcWidth;

	public short arcHeight;
    
    @Override public int readBytes(byte[] buffer, int offset) {
        // The order here must match writeBytes, or the two arc values end up swapped.
        BinaryCodec.writeShort(buffer, offset, arcHeight); offset += 2;
        BinaryCodec.writeShort(buffer, offset, arcWidth); offset += 2;

        return super.readBytes(buffer, offset);
    }
    
    @Override public void writeBytes(byte[] buffer, int offset, int size) throws ParseException4, IOException
    {
        arcHeight = BinaryCodec.readShort(buffer, offset); offset += 2;
        arcWidth = BinaryCodec.readShort(buffer, offset); offset += 2;

        super.writeBytes(buffer, offset, size);
    }
    
    @Override public void transferTo(EncoderStream canvas, EncodingContext context, int options) throws ParseException4
    {
        // RoundRectangle2D takes the corner arc width and height, so these values set how far the
        // rounding reaches into each corner.
        RoundRectangle2D.Float rect = new RoundRectangle2D.Float(bounds.x, bounds.y,
                bounds.width, bounds.height, arcWidth, arcHeight );
        canvas.drawShape(rect);
        if(canvas.isFilled()) {
        	canvas.fillShape(rect);
        }

        super.transferTo(canvas, context, options);
    }

}
