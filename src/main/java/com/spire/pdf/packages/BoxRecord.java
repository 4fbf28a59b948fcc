/*
 * Holds a box record of five integers plus a nested InnerBox, and moves it to and from a byte
 * stream. readContent pulls four unsigned 16-bit words in a fixed order, splitting the second and
 * third into a 4-bit low part and a 12-bit high part, then lets the InnerBox read what follows.
 * writeContent packs and writes the same fields in the same order before the InnerBox writes its
 * part, so the two methods must change together.
 */
package com.spire.pdf.packages;

public class BoxRecord extends StreamContent {
    private int margin;
    private int top;
    private int width;
    private int left;
    /**
     * Starts as a fresh InnerBox so read and write can call into it without a prior setInner.
     */
    private InnerBox inner = new InnerBox();
    private int xOffset;
    private int bottom;

    public void setLeft(int value) {
        this.left = value;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // packed words: low 4 bits and high 12 bits hold separate values
        int word = reader.readUnsignedShort();
        // Only the low 12 bits are kept for bottom; for example, a word of 0x1234 gives 0x234,
        // which is 564.
        this.setBottom((word & '\uffff') & 4095);
        word = reader.readUnsignedShort();
        this.setMargin((word & '\uffff') & 15);
        // Example: a word of 0x00A7 gives margin 7 from the low nibble and left 0xA, which is 10.
        this.setLeft((word & '\uffff') >> 4);
        word = reader.readUnsignedShort();
        this.setTop((word & '\uffff') & 15);
        this.setXOffset((word & '\uffff') >> 4);
        this.setWidth(reader.readUnsignedShort());
        this.getInner().readWith(reader);
    }

    public void setXOffset(int value) {
        this.xOffset = value;
    }

    public int getBottom() {
        return this.bottom;
    }

    public int getXOffset() {
        return this.xOffset;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeShort(this.getBottom());
        // This reverses the read: margin goes into the low 4 bits and left is shifted above it, so
        // margin must fit in 4 bits or it overlaps left's bits.
        int word = this.getMargin() & '\uffff';
        word |= (this.getLeft() & '\uffff') << 4;
        writer.writeShort(word);
        word = this.getTop() & '\uffff';
        word |= (this.getXOffset() & '\uffff') << 4;
        writer.writeShort(word);
        writer.writeShort(this.getWidth());
        this.getInner().writeWith(writer);
    }

    public void setInner(InnerBox value) {
        this.inner = value;
    }

    public int getTop() {
        return this.top;
    }

    public int getLeft() {
        return this.left;
    }

    public int getMargin() {
        return this.margin;
    }

    public void setBottom(int value) {
        this.bottom = value;
    }

    public void setTop(int value) {
        this.top = value;
    }

    public InnerBox getInner() {
        return this.inner;
    }

    public void setMargin(int value) {
        this.margin = value;
    }
}
