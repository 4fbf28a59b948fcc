/*
 * A pair of ints that serializes through the StreamContent hooks. Writing emits x then y, and
 * reading consumes them in that same order, so the two methods must change together.
 */
package com.spire.pdf.packages;

public class PdfPoint extends StreamContent {
    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(getX());
        writer.writeInt(getY());
    }

    public int getX() {
        return this.x;
    }

    public void setY(int value) {
        this.y = value;
    }

    public void setX(int value) {
        this.x = value;
    }

    public PdfPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        setX(reader.readInt());
        setY(reader.readInt());
    }

    public int getY() {
        return this.y;
    }

    private int x;
    private int y;

    /**
     * Leaves x and y at 0 until readContent fills them from a stream.
     */
    public PdfPoint() {
    }
}
