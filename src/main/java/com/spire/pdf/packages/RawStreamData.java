/*
 * Holds a short tag and a copied byte block: writeBytes copies length bytes from offset into a new
 * array, and readBytes copies them back out.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class RawStreamData extends AbstractDecoder {
    public RawStreamData(short v) {
        this.tag = v;
        this.data = null;
    }

    private short tag;
    private byte[] data;

    @Override
    public void writeBytes(byte[] dataBytes, int offset, int length) throws ParseException4, IOException {
        // Replaces any earlier block, and it must run before readBytes or getCapacity, which would
        // otherwise read a null array.
        this.data = new byte[length];
        for (int i = 0, j = offset; i < length; i++,j++) {
            this.data[i] = dataBytes[j];
        }
    }

    @Override
    public int readBytes(byte[] dataBytes, int offset) {
        for (int i = 0,j = offset; i < this.data.length; i++,j++) {
            dataBytes[j] = this.data[i];
        }
        // Returns the position just past the copied bytes; for example, four bytes written at
        // offset 10 return 14.
        return offset + this.data.length;
    }

    @Override
    public int getLength() {
        // Reports the tag given to the constructor, not the data size.
        return this.tag;
    }

    @Override
    public int getCapacity() {
        return this.data.length;
    }

    @Override
    public void transferTo(EncoderStream canvas, EncodingContext context, int flags) throws ParseException4 {
        super.transferTo(canvas, context, flags);
    }
}
