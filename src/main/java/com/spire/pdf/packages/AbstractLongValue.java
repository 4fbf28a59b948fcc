package com.spire.pdf.packages;

public abstract class AbstractLongValue extends TiffEntry {
    public AbstractLongValue(int type){
        super(type);
    }

    public abstract long getRawValue();
    public abstract void writeTo(BinaryDataStream writer);
    public abstract ArrayUtil getBuffer();
    /** Reads the count values, from the entry itself or from the offset it holds. */
    public abstract void readValue(BinaryDataStream stream, long count);
    /** Writes the values kept outside the entry and gives their length in bytes. */
    public abstract long computeLength(BinaryDataStream stream);
    @Override
    public long writeData(BinaryDataStream writer) {
        return computeLength(writer);
    }

    @Override
    public final long getDataSize() {
        long v = VariantConverter.toLong(getRawValue(), 10) * VariantConverter.toLong(getLength(), 10);
        long l = VariantConverter.toLong(v, 10);
        return VariantConverter.toLong(l, 10) <= 4 ? 0 : l;
    }

    @Override
    public final long getLength() {
        return getBuffer() != null ? VariantConverter.toLong(getBuffer().getLength(), 9) : 0;
    }

    @Override
    public final void writeValue(BinaryDataStream writer, long sourceStart) {
        if(VariantConverter.toLong(getDataSize(), 10) > 0) {
            writer.writeLong(sourceStart);
        } else if(getBuffer() == null) {
            writer.writeInt(0);
        } else {
            writeTo(writer);
        }
    }
}
