package com.spire.pdf.packages;

/**
 * The anchor of a shape in a Word document (FSPA, [MS-DOC] 2.9.85): the shape id, the rectangle
 * of the anchor (left, top, right, bottom in twips), the horizontal and vertical position bases
 * (layer, depth: bx, by), the wrapping style (type: 3 is no wrapping), the wrapping side, whether
 * the shape stands in front of the text when it is not wrapped (visible: fBelowText clear) and
 * the count of text boxes in the shape (count).
 */
public class ShapeHolder extends StreamContent {
    private int shapeId;
    private Rect bounds = new Rect();
    private boolean header;
    private short layer;
    private short depth;
    private short type;
    private short wrapSide;
    private boolean simple;
    /**
     * Starts true, so a new anchor writes bit 14 clear unless setVisible(false) is called.
     */
    private boolean visible = true;
    private boolean anchorLocked;
    private short count;

    public int getShapeId() {
        return shapeId;
    }

    public void setShapeId(int value) {
        shapeId = value;
    }

    /** The anchor rectangle in twips. */
    public Rect getBounds() {
        return bounds;
    }

    /** Sets fHdr, the first flag of the anchor, which writers set and readers ignore ([MS-DOC] 2.9.85). */
    public void setGroup(boolean value) {
        header = value;
    }

    public short getLayer() {
        return layer;
    }

    public void setLayer(short value) {
        layer = value;
    }

    public short getDepth() {
        return depth;
    }

    public void setDepth(short value) {
        depth = value;
    }

    public short getType() {
        return type;
    }

    public void setType(short value) {
        type = value;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public short getCount() {
        return count;
    }

    public void setCount(short value) {
        count = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        writer.writeInt(shapeId);
        writer.writeInt(bounds.getLeft());
        writer.writeInt(bounds.getTop());
        writer.writeInt(bounds.getRight());
        writer.writeInt(bounds.getBottom());
        // One 16-bit word holds the flags: bit 0 header, 1-2 layer, 3-4 depth, 5-8 type, 9-12
        // wrapSide, 13 simple, 14 set when not visible, 15 anchorLocked. Each field is masked, so
        // out-of-range values lose their high bits: type 18 is written as 2.
        int bits = (header ? 1 : 0)
            | (layer & 0x3) << 1
            | (depth & 0x3) << 3
            | (type & 0xF) << 5
            | (wrapSide & 0xF) << 9
            | (simple ? 1 : 0) << 13
            | (visible ? 0 : 1) << 14
            | (anchorLocked ? 1 : 0) << 15;
        writer.writeUnsignedShort(bits);
        writer.writeInt(count);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        shapeId = reader.readInt();
        int left = reader.readInt();
        int top = reader.readInt();
        int right = reader.readInt();
        int bottom = reader.readInt();
        // The rectangle is built from right - left and bottom - top, so left 100 and right 400
        // give 300.
        bounds = new Rect(left, top, right - left, bottom - top);
        int bits = reader.readUnsignedShort();
        header = (bits & 1) != 0;
        layer = (short) (bits >> 1 & 0x3);
        depth = (short) (bits >> 3 & 0x3);
        type = (short) (bits >> 5 & 0xF);
        wrapSide = (short) (bits >> 9 & 0xF);
        simple = (bits >> 13 & 1) != 0;
        // The inverse of bit 14, matching writeContent, so a write and a read keep visible
        // unchanged.
        visible = (bits >> 14 & 1) == 0;
        anchorLocked = (bits >> 15 & 1) != 0;
        // Read as four bytes and narrowed to short, so only the low 16 bits of the count are kept.
        count = (short) reader.readInt();
    }
}
