package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;

public class DibStretchBltRecord extends AbstractDecoder {
	public int signature;
	public DibImage content;
	public Rectangle rect;
	public Rectangle bounds;

	@Override
    public int getCapacity() {
        return 4 + 2 * 4 + 2 * 4 + content.getDataLength();
    }

    @Override
    public int getLength() {
        return 2881;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws EncodingException, IOException {
        signature = BigEndianReader.readInt(buffer, offset);
        offset += 4;
        rect = new Rectangle(BigEndianReader.readShort(buffer, offset + 6),
                BigEndianReader.readShort(buffer, offset + 4),
                BigEndianReader.readShort(buffer, offset + 2),
                BigEndianReader.readShort(buffer, offset + 0));
        offset += 8;
        bounds = new Rectangle(BigEndianReader.readShort(buffer, offset + 6),
                BigEndianReader.readShort(buffer, offset + 4),
                BigEndianReader.readShort(buffer, offset + 2),
                BigEndianReader.readShort(buffer, offset + 0));
        offset += 8;
        content = new DibImage();
        content.loadDib(buffer, offset, length - offset, false);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        BigEndianReader.writeInt(buffer, offset, signature);
        offset += 4;
        BigEndianReader.writeShort(buffer, offset + 0, (short) rect.height);
        BigEndianReader.writeShort(buffer, offset + 2, (short) rect.width);
        BigEndianReader.writeShort(buffer, offset + 4, (short) rect.y);
        BigEndianReader.writeShort(buffer, offset + 6, (short) rect.x);
        offset += 8;
        BigEndianReader.writeShort(buffer, offset + 0, (short) bounds.height);
        BigEndianReader.writeShort(buffer, offset + 2, (short) bounds.width);
        BigEndianReader.writeShort(buffer, offset + 4, (short) bounds.y);
        BigEndianReader.writeShort(buffer, offset + 6, (short) bounds.x);
        offset += 8;
        offset = content.copyInto(buffer, offset);
        return offset;
    }

    public DibStretchBltRecord() {
    }

    public DibStretchBltRecord(DibImage content, Rectangle rect, Rectangle bounds) {
        this.signature = 0x00cc0020;
        this.content = content;
        this.rect = rect;
        this.bounds = bounds;
    }

    @Override
    public void transferTo(EncoderStream canvas, BaseImage rendering, int max) throws EncodingException {
        canvas.drawImage(signature, content.image, bounds, rect);
        super.transferTo(canvas, rendering, max);
    }
}
