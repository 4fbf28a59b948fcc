package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The metafile records that draw one string (EMR_EXTTEXTOUTA and EMR_EXTTEXTOUTW): the bounds,
 * the graphics mode (GM_COMPATIBLE 1, GM_ADVANCED 2), the x and y scales, and the string with its
 * reference point, options, clipping rectangle and spacing (an EMRTEXT).
 */
public abstract class DrawParamsBase extends BinaryRecord2 {
    public Rectangle bounds;
    /** The graphics mode. */
    public int quality;
    public float scaleX;
    public float scaleY;
    /** The string and how it is placed. */
    public PackedRecord options;

    /** Whether the string is of 16-bit characters (EMR_EXTTEXTOUTW) rather than 8-bit ones. */
    public abstract boolean isVisible();

    @Override
    public int getCapacity() {
        // 28 bytes for bounds, mode and both scales; 36 is where the EMRTEXT starts, counted from
        // the record start (8 header bytes plus those 28).
        return 28 + (options != null ? options.getSize(isVisible(), 36) : 0);
    }

    @Override
    public void writeBytes(byte[] data, int offset, int length) throws ParseException4, IOException {
        // The 8 bytes before offset are the record type and size; the EMRTEXT's string offsets
        // count from that record start.
        int recordStart = offset - 8;
        bounds = BinaryCodec.readRectangleInt(data, offset);
        offset += 16;
        quality = BinaryCodec.readInt(data, offset);
        offset += 4;
        // wrap sets the position to offset, so the two relative reads take the little-endian
        // floats at offset and offset + 4.
        ByteBuffer scales = ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        scaleX = scales.getFloat();
        scaleY = scales.getFloat();
        offset += 8;
        options = new PackedRecord();
        options.readFrom(data, offset, recordStart, isVisible());
    }

    @Override
    public int readBytes(byte[] data, int offset) {
        int recordStart = offset - 8;
        BinaryCodec.writeRectangleInt(data, offset, bounds);
        offset += 16;
        BinaryCodec.writeInt(data, offset, quality);
        offset += 4;
        ByteBuffer scales = ByteBuffer.wrap(data, offset, 8).order(ByteOrder.LITTLE_ENDIAN);
        scales.putFloat(scaleX);
        scales.putFloat(scaleY);
        offset += 8;
        // options must be set before writing. offset - recordStart is 36 here, the EMRTEXT's place
        // in the record; the returned value comes from writeTo.
        return options.writeTo(data, offset, offset - recordStart, isVisible());
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The string is drawn before the base record's transfer runs.
        stream.drawRegion(context, options, quality, scaleX, scaleY);
        super.transferTo(stream, context, length);
    }
}
