/*
 * Record that holds an ImageRegion made of a byte payload and an origin point. It serializes the
 * region as a 2-byte length, the payload padded to an even size, and then a 4-byte point. It reads
 * the same layout back into a TextRun. transferTo draws the region on the canvas before the base
 * class handles it.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.io.IOException;

public final class RecordSetTextCharExtraAlt
        extends
        AbstractDecoder {

    @Override
    public int getLength() {
        // Fixed value returned for every instance.
        return 1313;
    }

    public ImageRegion data;



    public RecordSetTextCharExtraAlt(ImageRegion data) {

        this.data = data;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext baseImage, int i) throws ParseException4 {
        canvas.drawRegion(baseImage, data, 2, 0.0f, 0.0f);
        super.transferTo(canvas, baseImage,i);
    }
    @Override
    public int getCapacity() {
        // Adds 2 bytes for the length and 4 for the point to the padded payload. A 5-byte payload
        // pads to 6, which gives 12.
        return 6 + (data.data.length + 1) / 2 * 2;
    }


    @Override
    public int readBytes(byte[] buffer, int startIndex) {
        // Starting at index 0 with a 5-byte payload, the length ends at 2, the data ends at 7,
        // padding moves to 8, and the point ends at 12, which is the value returned.
        BinaryCodec.writeShort(buffer, startIndex, (short)data.data.length);
        startIndex += 2;
        System.arraycopy(data.data, 0, buffer, startIndex, data.data.length);
        startIndex += data.data.length;
        // data is padded to an even length
        if ((startIndex & 1) != 0) {
            startIndex++;
        }
        BinaryCodec.writePoint(buffer, startIndex, data.origin);
        startIndex += 4;

        return startIndex;
    }

    public RecordSetTextCharExtraAlt() {
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length) throws ParseException4, IOException {
        int pos = offset;
        // The length is read at the original offset and the payload starts 2 bytes later. A 3-byte
        // payload is padded to 4, so the point begins 6 bytes after the original offset.
        int dataLength = BinaryCodec.readUnsignedShort(buffer, pos);
        offset += 2;
        data = new TextRun();
        data.data =  ImageRegion.copyBytes(buffer, offset, dataLength);
        offset += (dataLength + 1) / 2 * 2;
        // The point's two shorts are read with y at the first position and x at the second.
        int x = BinaryCodec.readShort(buffer, offset  + 2);
        int y = BinaryCodec.readShort(buffer, offset);
        data.origin = new Point(x, y);
    }

}
