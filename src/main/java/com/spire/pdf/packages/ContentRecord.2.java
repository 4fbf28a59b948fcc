package com.spire.pdf.packages;

public class ContentRecord extends BinaryElement {

    private boolean deleted;

    private boolean locked;

    private int index;

    private BinaryElement next = null;

    public ContentRecord() {
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean value) {
        locked = value;
    }

    public BinaryElement getNext() {
        return next;
    }

    public void setNext(BinaryElement value) {
        next = value;
    }

    @Override
    public void readContent(StreamReader2 reader) {
        int src = 0;
        try {
            src = AttributeNameTable.readInt(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setIndex(src & 16383);
        setLocked((src >> 14 & 1) == 1);
        setDeleted((src >> 15 & 1) == 1);
    }

    public PositionValue getPosition() {
        return PositionValue.of(getIndex() & 0xFFFF);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean value) {
        deleted = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        int src = getIndex() | (isLocked() ? 16384 : 0) | (isDeleted() ? 32768 : 0);
        try {
            AttributeNameTable.writeInt(writer, src);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
