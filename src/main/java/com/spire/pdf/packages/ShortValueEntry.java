package com.spire.pdf.packages;

public class ShortValueEntry extends RecordEntry {
    private short value;

    @Override
    public void readContent(ByteStreamReader reader) {
        setValue(reader.readShort());
        reader.readBytes(6);
    }

    public short getValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    @Override
    public void writeContent(StreamWriter writer) {
        writer.writeShort(getValue());
        writer.writeBytes(new byte[]{0, 0, 0, 0, 0, 0});
    }
}
