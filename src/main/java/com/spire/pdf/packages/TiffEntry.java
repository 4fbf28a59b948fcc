package com.spire.pdf.packages;

/**
 * A field of a TIFF image file directory: its tag, its field type (1 BYTE, 2 ASCII, 3 SHORT,
 * 4 LONG, 5 RATIONAL ... 11 FLOAT, 12 DOUBLE), how many values it holds and the values.
 */
public abstract class TiffEntry implements Comparable<TiffEntry> {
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

    /** Whether the field holds values to write; a directory writes only such fields. */
    public boolean isValid() {
        return getLength() > 0;
    }

    /** Writes the 12-byte directory entry: tag, field type, count, then the value bytes or dataOffset. */
    public void writeTo(BinaryDataStream writer, long dataOffset) {
        writer.writeUShort(tag & 0xFFFF);
        writer.writeUShort(getTypeCode() & 0xFFFF);
        writer.writeLong(getLength());
        writeValue(writer, dataOffset);
    }

    /**
     * Writes the values that lie outside the entry ({@link #getDataSize()} bytes, none when they fit
     * in the entry) and gives their length. A field whose values are not its own cannot write them.
     */
    public long writeData(BinaryDataStream writer) {
        throw new NotSupportedException2();
    }

    /** Directory entries are kept in ascending tag order. */
    @Override
    public int compareTo(TiffEntry other) {
        return Integer.compare(tag & 0xFFFF, other.tag & 0xFFFF);
    }

    /** Copies what this base holds into the target; subclasses copy their values and call this. */
    public void copyTo(TiffEntry target) {
        target.tag = tag;
    }
}
