package com.spire.pdf.packages;

/**
 * A TIFF UNDEFINED field (type 7): bytes whose meaning the tag gives. Up to four bytes stand in
 * the entry itself; more lie outside it and the entry holds their offset.
 */
public final class RawBytesValue extends TiffEntry {
    private byte[] bytes;

    public RawBytesValue(int tag) {
        super(tag);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int getTypeCode() {
        return 7;
    }

    @Override
    public long getLength() {
        return bytes == null ? 0 : bytes.length;
    }

    @Override
    public long getDataSize() {
        return getLength() <= 4 ? 0 : getLength();
    }

    @Override
    public void writeValue(BinaryDataStream writer, long dataOffset) {
        if (getDataSize() > 0) {
            writer.writeLong(dataOffset);
        } else {
            byte[] value = new byte[4];
            if (bytes != null) {
                System.arraycopy(bytes, 0, value, 0, bytes.length);
            }
            writer.write(value);
        }
    }

    @Override
    public long writeData(BinaryDataStream writer) {
        if (getDataSize() > 0) {
            writer.write(bytes);
        }
        return getDataSize();
    }

    @Override
    public Object getValue() {
        return bytes;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !(value instanceof byte[])) {
            throw new IllegalArgumentException(value.getClass().getName());
        }
        bytes = (byte[]) value;
    }

    @Override
    public TiffEntry copy() {
        return new RawBytesValue(getTag());
    }

    @Override
    public void copyTo(TiffEntry target) {
        ((RawBytesValue) target).bytes = bytes == null ? null : bytes.clone();
        super.copyTo(target);
    }
}
