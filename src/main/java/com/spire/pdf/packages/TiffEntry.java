package com.spire.pdf.packages;

/**
 * A field of a TIFF image file directory: its tag, its field type (1 BYTE, 2 ASCII, 3 SHORT,
 * 4 LONG, 5 RATIONAL ... 11 FLOAT, 12 DOUBLE), how many values it holds and the values.
 */
public abstract class TiffEntry {
    private int tag;

    protected TiffEntry(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    /** The TIFF field type number. */
    public abstract int getTypeCode();

    public int getFieldType() {
        return getTypeCode();
    }

    public int getType() {
        return getTypeCode();
    }

    /** How many values the field holds. */
    public abstract long getLength();

    public long getCount() {
        return getLength();
    }

    /** Bytes the values take outside the entry; 0 when they fit in its four value bytes. */
    public abstract long getDataSize();

    /** Writes the entry's four value bytes: the values, or dataOffset where they lie outside. */
    public abstract void writeValue(BinaryDataStream writer, long dataOffset);

    public abstract Object getValue();

    public abstract void setValue(Object value);

    /** A new, empty field of the same kind and tag; {@link #copyTo(TiffEntry)} fills it. */
    public abstract TiffEntry copy();

    /** Copies what this base holds into the target; subclasses copy their values and call this. */
    public void copyTo(TiffEntry target) {
        target.tag = tag;
    }
}
