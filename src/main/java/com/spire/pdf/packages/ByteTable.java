package com.spire.pdf.packages;

/**
 * A TIFF/EXIF UNDEFINED field (type 7): bytes whose meaning the tag gives (the EXIF version,
 * the components configuration, the user comment, an ICC profile). Up to four bytes stand in
 * the entry itself; more lie outside it and the entry holds their offset.
 */
public final class ByteTable extends TiffEntry {
    private byte[] buffer;

    public ByteTable(int tag) {
        super(tag);
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] value) {
        this.buffer = value;
    }

    @Override
    public int getTypeCode() {
        return 7;
    }

    @Override
    public long getLength() {
        return buffer == null ? 0 : buffer.length;
    }

    @Override
    public long getDataSize() {
        // Four bytes or fewer stand in the entry itself and need no outside data. Five bytes give
        // 5.
        return getLength() <= 4 ? 0 : getLength();
    }

    @Override
    public void writeValue(BinaryDataStream writer, long dataOffset) {
        if (getDataSize() > 0) {
            writer.writeLong(dataOffset);
        } else {
            // Short values are padded with zeros: {1, 2} is written as 1, 2, 0, 0.
            byte[] value = new byte[4];
            if (buffer != null) {
                System.arraycopy(buffer, 0, value, 0, buffer.length);
            }
            writer.write(value);
        }
    }

    @Override
    public long writeData(BinaryDataStream writer) {
        if (getDataSize() > 0) {
            writer.write(buffer);
        }
        // Returns the bytes written outside the entry, which is 0 when they stand in the entry.
        return getDataSize();
    }

    @Override
    public Object getValue() {
        return buffer;
    }

    @Override
    public void setValue(Object value) {
        // Only a byte array or null is accepted; null gives length 0.
        if (value != null && !(value instanceof byte[])) {
            throw new IllegalArgumentException(value.getClass().getName());
        }
        buffer = (byte[]) value;
    }

    @Override
    public TiffEntry copy() {
        // Makes an empty entry with the same tag; copyTo fills in the bytes.
        return new ByteTable(getTag());
    }

    @Override
    public void copyTo(TiffEntry target) {
        ((ByteTable) target).buffer = buffer == null ? null : buffer.clone();
        super.copyTo(target);
    }
}
