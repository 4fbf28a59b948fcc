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
            BinaryCodec.writeLong(writer, getFirst());
            BinaryCodec.writeLong(writer, getThird());
            BinaryCodec.writeLong(writer, getFourth());
            BinaryCodec.writeLong(writer, getSecond());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readContent(RecordReader reader) {
        try {
            setFirst(BinaryCodec.readLong(reader));
            setThird(BinaryCodec.readLong(reader));
            setFourth(BinaryCodec.readLong(reader));
            setSecond(BinaryCodec.readLong(reader));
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
