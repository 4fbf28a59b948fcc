/*
 * Reads a record body verbatim: parse allocates a byte array of the inherited length and fills it
 * from the stream.
 */
package com.spire.pdf.packages;

public class RawBytesFilter extends ByteRecord2 {
    @Override
    public BaseHeader parse(BinaryStream stream) {
        PayloadHolder holder;
        (holder = new PayloadHolder()).setPayload(new byte[super.length]);
        stream.read(holder.getInflated(), 0, holder.getInflated().length);
        return holder;
    }

    @Override
    public int getSize() {
        return 1951551059;
    }
}
