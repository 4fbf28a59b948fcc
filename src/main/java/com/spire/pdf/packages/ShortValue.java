/*
 * Wraps one short value. writeBytes loads it from buf at offset o, and readBytes stores it back
 * and returns the offset just past it, matching the 2-byte capacity.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class ShortValue extends AbstractDecoder {

    public short value;

    @Override
    public void writeBytes(byte[] buf, int o, int count) throws ParseException4, IOException {
        value = BinaryCodec.readShort(buf, o);
    }

    @Override
    public int getLength() {
        return 295;
    }

    @Override
    public int getCapacity() {
        return 2;
    }

    @Override
    public void transferTo(EncoderStream writer, EncodingContext image, int length) throws ParseException4 {
        // The value is handed to the writer before the inherited transfer runs.
        writer.restoreState(value);
        super.transferTo(writer, image, length);
    }

    @Override
    public int readBytes(byte[] buf, int o) {
        BinaryCodec.writeShort(buf, o, value);
        return o + 2;
    }
}
