/*
 * Record whose content is an int key index followed by the value holder's own data.
 */
package com.spire.pdf.packages;

public class KeyedEntry extends RecordBase {

    private int keyIndex;
    private ValueHolder valueHolder = new ValueHolder();


    public void setValueHolder(ValueHolder value) {
        valueHolder = value;
    }

    public ValueHolder getValueHolder() {
        return valueHolder;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(keyIndex);
        valueHolder.write(writer);
    }


    @Override
    public void readContent(RecordReader reader) {
        keyIndex = reader.readInt();
        // The holder gets the key before it reads, which mirrors writeContent writing the key
        // first.
        valueHolder.setKeyIndex(keyIndex);
        valueHolder.read(reader);
    }
}
