/*
 * Holds the values of one TIFF BYTE or SBYTE entry and writes them in two passes: writeValue fills
 * the entry's 4-byte value slot with the bytes or an offset, then writeData writes any bytes too
 * long for that slot.
 */
package com.spire.pdf.packages;

/**
 * A TIFF BYTE (type 1) or SBYTE (type 6) field: 8-bit values, unsigned or signed. Up to four
 * bytes stand in the entry itself; more lie outside it and the entry holds their offset.
 */
public class ByteArrayEntry extends TiffEntry {
    /**
     * Kept as given, so one class serves both types; getTypeCode reports it back.
     */
    private final int typeCode;
    private byte[] bytes;

    public ByteArrayEntry(int tag, int typeCode) {
        super(tag);
        this.typeCode = typeCode;
    }

    public byte[] getValues() {
        return bytes;
    }

    public void setValues(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int getTypeCode() {
        return typeCode;
    }

    @Override
    public long getLength() {
        return bytes == null ? 0 : bytes.length;
    }

    @Override
    public long getDataSize() {
        // Zero means the bytes fit in the slot: 3 bytes give 0, 5 bytes give 5.
        return getLength() <= 4 ? 0 : getLength();
    }

    @Override
    public void writeValue(BinaryDataStream writer, long dataOffset) {
        if (getDataSize() > 0) {
            writer.writeLong(dataOffset);
        } else {
            // Pads to the slot's 4 bytes with zeros, so the two bytes AB CD are written as AB CD
            // 00 00.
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
        // Makes an empty entry with the same tag and type; copyTo then fills in a copy of the
        // bytes.
        return new ByteArrayEntry(getTag(), typeCode);
    }

    @Override
    public void copyTo(TiffEntry target) {
        ((ByteArrayEntry) target).bytes = bytes == null ? null : bytes.clone();
        super.copyTo(target);
    }
}
