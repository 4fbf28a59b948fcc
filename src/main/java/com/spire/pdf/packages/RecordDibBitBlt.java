package com.spire.pdf.packages;

import java.awt.geom.RoundRectangle2D;
import java.io.IOException;

public final class RecordDibBitBlt extends ShapeRecord {

    @Override
    public int getType() {
        return 1564;
    }

    @Override
    public int getDataSize() {
        return super.getDataSize() + 4;
    }

	public short arcWidth;

	public short arcHeight;
    
    @Override public int writeTo(byte[] buffer, int offset) {
        BinaryUtil.writeShort(buffer, offset, arcHeight); offset += 2;
        BinaryUtil.writeShort(buffer, offset, arcWidth); offset += 2;

        return super.writeTo(buffer, offset);
    }
    
    @Override public void readFrom(byte[] buffer, int offset, int size) throws ParseException4, IOException
    {
        arcHeight = BinaryUtil.readShort(buffer, offset); offset += 2;
        arcWidth = BinaryUtil.readShort(buffer, offset); offset += 2;

        super.readFrom(buffer, offset, size);
    }
    
    @Override public void transferTo(EncoderStream canvas, EncodingContext context, int options) throws ParseException4
    {
        RoundRectangle2D.Float rect = new RoundRectangle2D.Float(bounds.x, bounds.y,
                bounds.width, bounds.height, arcWidth, arcHeight );
        canvas.draw(rect);
        if(canvas.isFilled()) {
        	canvas.fill(rect);
        }

        super.transferTo(canvas, context, options);
    }

}
