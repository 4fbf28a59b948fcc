/*
 * Fixed 8-byte record holding a Dimension: readBytes stores size into buf at off and returns off
 * plus 8, matching getCapacity, while writeBytes loads size back from buf at off and ignores len.
 */
package com.spire.pdf.packages;

import java.awt.Dimension;
import java.io.IOException;

public abstract class ImageSizeCodec extends BinaryRecord2 {

    public Dimension size;

    @Override
    public int readBytes(byte[] buf, int off) {
        BinaryCodec.writeDimensionInt(buf, off, size);
        return off + 8;
    }

    @Override
    public int getCapacity() {
        return 8;
    }

    @Override
    public void writeBytes(byte[] buf, int off, int len) throws
            EncodingException, IOException {
        size = BinaryCodec.readDimensionInt(buf, off);
    }
}
