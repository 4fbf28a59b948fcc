package com.spire.pdf.packages;

public class RawBytesFilter extends ByteRecord2 {
    @Override
    public BaseHeader parse(BinaryStream stream) {
        PayloadHolder holder;
        (holder = new PayloadHolder()).setPayload(new byte[super.length]);
        stream.read(holder.getPayload(), 0, holder.getPayload().length);
        return holder;
    }

    @Override
    public int getSize() {
        return 1951551059;
    }
}
