/*
 * A binary record of kind 0x30 whose payload is one 32-bit int in four bytes, read from and
 * written to byte arrays through BinaryCodec.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class IntBinaryRecord extends BinaryRecord2 {

    public int value;

    @Override
    public int getKind() {
        return 0x30;
    }

    @Override
    public int getCapacity() {
        return 0x4;
    }

    @Override
    public void writeBytes(byte[] buf, int start, int length)
            throws ParseException4, IOException
    {
        value = BinaryCodec.readInt(buf, start);
    }

    @Override
    public int readBytes(byte[] buf, int start) {
        BinaryCodec.writeInt(buf, start, value);
        // Returns the offset just past the value, so a start of 10 gives 14.
        start += 0x4;
        return start;
    }
}
