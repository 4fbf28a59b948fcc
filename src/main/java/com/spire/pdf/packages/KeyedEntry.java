package com.spire.pdf.packages;

public class KeyedEntry extends RecordBase {

    private String key;
    private Object data;

    private UserDataHandler handler;

    KeyedEntry(String key, Object data, UserDataHandler handler) {
        this.key = key;
        this.data = data;
        this.handler = handler;
    }

    public Object getValue() {
        return data;
    }

    public void setHandler(UserDataHandler value) {
        this.handler = value;
    }

    public String getKey() {
        return key;
    }

    public UserDataHandler getHandler() {
        return handler;
    }

    public void setValue(Object value) {
        this.data = value;
    }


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
        valueHolder.setKeyIndex(keyIndex);
        valueHolder.read(reader);
    }
}
