/*
 * Reads a header block holding a single int version from a binary stream, and reports a fixed
 * constant as its size.
 */
package com.spire.pdf.packages;

public class SerializedBlockFactory extends ByteRecord2 {
    @Override
    public int getSize() {
        return 0x67414D41;
    }

    @Override
    public BaseHeader parse(BinaryStream stream) {
        HeaderBlock block = new HeaderBlock();
        block.setVersion(stream.readIntValue());
        return block;
    }
}
