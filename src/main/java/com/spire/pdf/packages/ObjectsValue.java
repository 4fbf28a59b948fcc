/*
 * Holds a TIFF rational field's values and gives its type code, count and byte size, so the entry
 * writer can put the values elsewhere, record their offset with writeValue and write the values
 * with writeData.
 */
package com.spire.pdf.packages;

/**
 * A TIFF RATIONAL field (type 5): unsigned rationals, eight bytes each, so the values always
 * lie outside the entry and its value bytes hold their offset.
 */
public final class ObjectsValue extends TiffEntry {
    private PdfNumber2[] objects;

    public ObjectsValue(int tag) {
        super(tag);
    }

    public PdfNumber2[] getObjects() {
        return objects;
    }

    public void setObjects(PdfNumber2[] objects) {
        this.objects = objects;
    }

    @Override
    public int getTypeCode() {
        return 5;
    }

    @Override
    public long getLength() {
        return objects == null ? 0 : objects.length;
    }

    @Override
    public long getDataSize() {
        // Eight bytes a value: three values give 24 bytes, and no array gives 0.
        return getLength() * 8L;
    }

    @Override
    public void writeValue(BinaryDataStream writer, long dataOffset) {
        // An empty field records offset 0 instead of an offset to nothing.
        writer.writeLong(getDataSize() > 0 ? dataOffset : 0L);
    }

    @Override
    public long writeData(BinaryDataStream writer) {
        if (getDataSize() > 0) {
            writer.writeUInt128s(objects);
        }
        return getDataSize();
    }

    @Override
    public Object getValue() {
        return objects;
    }

    @Override
    public void setValue(Object value) {
        // Null is accepted and clears the field; any other type throws, naming its class.
        if (value != null && !(value instanceof PdfNumber2[])) {
            throw new IllegalArgumentException(value.getClass().getName());
        }
        objects = (PdfNumber2[]) value;
    }

    @Override
    public TiffEntry copy() {
        // Only the tag is carried; copyTo fills in the values.
        return new ObjectsValue(getTag());
    }

    @Override
    public void copyTo(TiffEntry target) {
        ((ObjectsValue) target).objects = objects == null ? null : objects.clone();
        // The array was cloned so that the copy holds its own array; the base fields are copied
        // after.
        super.copyTo(target);
    }
}
