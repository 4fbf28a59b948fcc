package com.spire.pdf.packages;

/**
 * The placeable header that may open a Windows metafile (META_PLACEABLE, 22 bytes): the key, the
 * metafile handle, the bounding box in logical units and the logical units per inch.
 */
public class PngDecoder {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int unitsPerInch;

    /** Reads the header from the reader's position (the start of the stream). */
    public void load(ByteStreamReader reader) {
        // Every field is read, even the unused ones, so the reader ends just past the 22-byte
        // header.
        reader.readInt(); // key 0x9AC6CDD7
        reader.readShort(); // metafile handle, always 0
        left = reader.readShort();
        top = reader.readShort();
        right = reader.readShort();
        bottom = reader.readShort();
        unitsPerInch = reader.readUnsignedShort();
        reader.readInt(); // reserved
        reader.readUnsignedShort(); // checksum
    }

    /** Whether the bounding box encloses an area. */
    public boolean hasArea() {
        // Both extents must be positive. A flipped or zero-size box has no area.
        return right > left && bottom > top;
    }

    /** The bounding box of the picture, in logical units. */
    public FloatRect getBounds() {
        // Corners (10, 20) to (110, 70) give x 10, y 20, width 100, height 50.
        return new FloatRect(left, top, right - left, bottom - top);
    }

    /** The logical units per inch (the picture's resolution). */
    public int getItemCount() {
        // Gives the logical units per inch.
        return unitsPerInch;
    }
}
