/*
 * Binary record of four longs, serialized in an order that differs from the field order: first,
 * third, fourth, then second. writeContent and readContent use the same order, so a record written
 * and then read back keeps each value in its own field.
 */
package com.spire.pdf.packages;

public class LongPairRecord extends BinaryRecord {

    private long first;
    private long second;
    private long third;
    private long fourth;

    public long getThird() {
        return third;
    }

    public void setFirst(long value) {
        first = value;
    }

    public long getFourth() {
        return fourth;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        try {
            // If this order changes without a matching change in readContent, the values are
            // shuffled between fields when the record is read.
            PrimitiveIO.writeLong(writer, getFirst());
            PrimitiveIO.writeLong(writer, getThird());
            PrimitiveIO.writeLong(writer, getFourth());
            PrimitiveIO.writeLong(writer, getSecond());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        try {
            setFirst(PrimitiveIO.readLong(reader));
            setThird(PrimitiveIO.readLong(reader));
            setFourth(PrimitiveIO.readLong(reader));
            setSecond(PrimitiveIO.readLong(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSecond(long value) {
        second = value;
    }

    public long getSecond() {
        return second;
    }

    public void setFourth(long fourth) {
        this.fourth = fourth;
    }

    public long getFirst() {
        return first;
    }

    public void setThird(long third) {
        this.third = third;
    }
}
