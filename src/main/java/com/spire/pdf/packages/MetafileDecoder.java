package com.spire.pdf.packages;

/**
 * The header record of an enhanced metafile (EMR_HEADER): the bounds of the picture in device
 * pixels, its frame, the record count and the reference device's size in pixels and millimetres.
 * Loading leaves the stream at the record after the header.
 */
public class MetafileDecoder {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private long recordCount;
    private int deviceWidth;
    private int deviceHeight;
    private int deviceWidthMm;
    private int deviceHeightMm;

    /** Reads the header record from the reader's position and moves past it. */
    public void load(ByteStreamReader reader) {
        long start = reader.getSource().getPosition();
        reader.readInt(); // record type, 1
        // Masked to unsigned, so a large header size never turns negative.
        long headerSize = reader.readInt() & 0xFFFFFFFFL;
        left = reader.readInt();
        top = reader.readInt();
        right = reader.readInt();
        bottom = reader.readInt();
        for (int i = 0; i < 4; i++) {
            reader.readInt(); // frame, in 0.01 mm
        }
        reader.readInt(); // signature " EMF"
        reader.readInt(); // version
        reader.readInt(); // size in bytes
        recordCount = reader.readInt() & 0xFFFFFFFFL;
        reader.readUnsignedShort(); // handles
        reader.readUnsignedShort(); // reserved
        reader.readInt(); // description length
        reader.readInt(); // description offset
        reader.readInt(); // palette entries
        deviceWidth = reader.readInt();
        deviceHeight = reader.readInt();
        deviceWidthMm = reader.readInt();
        deviceHeightMm = reader.readInt();
        // Seeks by the header's own size rather than by the fields read, so any fields past the
        // device millimetres are skipped.
        reader.getSource().setPosition(start + headerSize);
    }

    /** The picture's bounds in device pixels (the header's inclusive rectangle: right - left wide). */
    public FloatRect getBounds() {
        // For example, left 10 and right 110 give a width of 100.
        return new FloatRect(left, top, right - left, bottom - top);
    }

    /** The reference device's size in pixels. */
    public FloatSize getBoundsSize() {
        return new FloatSize(deviceWidth, deviceHeight);
    }

    /** The reference device's horizontal resolution, in dots per inch. */
    public float getWidth() {
        // For example, 1920 pixels over 508 mm gives 1920 * 25.4 / 508 = 96 dpi. Zero millimetres
        // falls back to the default rather than dividing by zero.
        return deviceWidthMm == 0 ? PdfImage2.DEFAULT_DPI : deviceWidth * 25.4f / deviceWidthMm;
    }

    /** The reference device's vertical resolution, in dots per inch. */
    public float getHeight() {
        return deviceHeightMm == 0 ? PdfImage2.DEFAULT_DPI : deviceHeight * 25.4f / deviceHeightMm;
    }

    /** The number of records in the metafile. */
    public long getRecordCount() {
        return recordCount;
    }
}
