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
        // Tag and type are unsigned 16-bit fields, so only their low 16 bits are written.
        writer.writeUShort(tag & 0xFFFF);
        writer.writeUShort(getTypeCode() & 0xFFFF);
        // The count is a TIFF LONG, so an entry is 2 + 2 + 4 + 4 = 12 bytes.
        writer.writeLong(getLength());
        writeValue(writer, dataOffset);
    }

    /**
     * Writes the values that lie outside the entry ({@link #getDataSize()} bytes, none when they fit
     * in the entry) and gives their length. A field whose values are not its own cannot write them.
     */
    public long writeData(BinaryDataStream writer) {
        // Subclasses whose values lie outside the entry override this; the base always throws.
        throw new NotSupportedException2();
    }

    /** Directory entries are kept in ascending tag order. */
    @Override
    public int compareTo(TiffEntry other) {
        // Compared as unsigned 16-bit numbers, so tags above 32767 sort after the lower ones.
        return Integer.compare(tag & 0xFFFF, other.tag & 0xFFFF);
    }

    /** Copies what this base holds into the target; subclasses copy their values and call this. */
    public void copyTo(TiffEntry target) {
        target.tag = tag;
    }

    /**
     * Reads the 12-byte directory entry at the reader's position (TIFF 6.0, section 2): tag, field
     * type, count, then the values themselves when they fit in four bytes, else the offset where they
     * lie. A field type the reader does not know keeps its four value bytes.
     */
    public static TiffEntry readEntry(BinaryDataStream reader) {
        int tag = reader.readUShort();
        int type = reader.readUShort();
        long count = reader.readLong();
        AbstractLongValue number = null;
        // These numeric types read their own values, so the size checks below apply only to the
        // other types.
        switch (type) {
            case 3:
                number = new IntArrayValue(tag);
                break;
            case 4:
                number = new LongArrayValue(tag);
                break;
            case 8:
                number = new SignedShortArrayValue(tag);
                break;
            case 9:
                number = new IntArrayValue2(tag);
                break;
            case 11:
                number = new PdfFloatArray(tag);
                break;
            case 12:
                number = new DoubleArrayValue(tag);
                break;
            default:
                break;
        }
        if (number != null) {
            number.readValue(reader, count);
            return number;
        }

        int[] sizes = TypeSizes.getSizes();
        // For an unknown type the size is unknown, so the four value bytes are kept as they are,
        // not followed as an offset.
        if (type < 1 || type >= sizes.length || sizes[type] == 0) {
            ByteArrayEntry unknown = new ByteArrayEntry(tag, type);
            unknown.setValues(reader.readBytes(4));
            return unknown;
        }
        // The product is a long, so a large count cannot overflow; e.g. 5 ASCII bytes exceed 4 and
        // are read at the offset, while 4 fit inline.
        if (count * sizes[type] > 4) {
            reader.seek(reader.readLong(), 0);
        }

        switch (type) {
            case 2: {
                byte[] chars = reader.readBytes(count);
                int length = chars.length;
                // Trailing NULs, the ASCII terminator, are dropped; a text of only NULs gives the
                // empty string.
                while (length > 0 && chars[length - 1] == 0) {
                    length--;
                }
                StringValue text = new StringValue(tag);
                // ISO-8859-1 maps each byte to one char, so no byte value is lost.
                text.setText(new String(chars, 0, length, java.nio.charset.StandardCharsets.ISO_8859_1));
                return text;
            }
            case 5: {
                ObjectsValue rationals = new ObjectsValue(tag);
                rationals.setObjects(reader.readUInt128s(count));
                return rationals;
            }
            case 7: {
                ByteTable undefined = new ByteTable(tag);
                undefined.setBuffer(reader.readBytes(count));
                return undefined;
            }
            case 10: {
                ElementsValue rationals = new ElementsValue(tag);
                rationals.setFractions(reader.readIntPairsLong(count));
                return rationals;
            }
            // Types 1 and 6 (BYTE, SBYTE) keep their raw bytes.
            default: {
                ByteArrayEntry bytes = new ByteArrayEntry(tag, type);
                bytes.setValues(reader.readBytes(count));
                return bytes;
            }
        }
    }
}
