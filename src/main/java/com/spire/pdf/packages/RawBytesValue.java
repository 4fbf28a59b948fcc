package com.spire.pdf.packages;

/**
 * A TIFF UNDEFINED field (type 7): bytes whose meaning the tag gives, stored as a BYTE field's are.
 */
public final class RawBytesValue extends ByteArrayEntry {
    public RawBytesValue(int tag) {
        super(tag, 7);
    }

    public byte[] getBytes() {
        return getValues();
    }

    public void setBytes(byte[] bytes) {
        setValues(bytes);
    }

    @Override
    public TiffEntry copy() {
        // The copy has the same tag and type, but its bytes are not carried over.
        return new RawBytesValue(getTag());
    }
}
