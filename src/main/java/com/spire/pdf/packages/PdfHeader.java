package com.spire.pdf.packages;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The record that opens a metafile (EMR_HEADER, type 1): the picture's bounds in device units, its
 * frame in hundredths of a millimetre, the size of the whole file, the counts of records and
 * handles, an optional description, and the reference device's size in pixels and millimetres.
 */
public final class PdfHeader extends BinaryRecord2
{
    /** The " EMF" signature every header carries. */
    public static final int SIGNATURE = 0x464D4520;

    /** Size of the body (after type and size) up to and including the micrometre extension. */
    private static final int BODY_SIZE = 100;

    /** Bounds of the picture, in device units. */
    public Rectangle bounds = new Rectangle();
    /** The frame of the picture, in hundredths of a millimetre. */
    public Rectangle pageRect = new Rectangle();
    public int version = 0x10000;
    /** Size of the whole metafile in bytes. */
    public int dataSize;
    public int recordCount;
    /** Number of handles in the handle table, index 0 included. */
    public short entryCount = 1;
    public String description = "";
    public int paletteCount;
    /** Size of the reference device, in pixels. */
    public Dimension pageSize = new Dimension();
    /** Size of the reference device, in millimetres. */
    public Dimension thumbSize = new Dimension();
    public boolean openGL;
    /** Size of the reference device, in micrometres (0 when the file does not give it). */
    public Dimension micrometers = new Dimension();

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public int getCapacity() {
        // The description takes 2 bytes per UTF-16 unit, padded to 4. Three characters take 6
        // bytes, padded to 8, giving 108.
        return BODY_SIZE + BinaryCodec.alignTo4(2 * description.length());
    }

    @Override
    public int readBytes(final byte[] data, int offset) {
        // Offsets here are from the body; the record's type and size take the 8 bytes before it.
        BinaryCodec.writeRectangleInt(data, offset, this.bounds);
        BinaryCodec.writeRectangleInt(data, offset + 16, this.pageRect);
        BinaryCodec.writeInt(data, offset + 32, SIGNATURE);
        BinaryCodec.writeInt(data, offset + 36, this.version);
        BinaryCodec.writeInt(data, offset + 40, this.dataSize);
        BinaryCodec.writeInt(data, offset + 44, this.recordCount);
        BinaryCodec.writeShort(data, offset + 48, this.entryCount);
        // Reserved; always written as 0.
        BinaryCodec.writeShort(data, offset + 50, (short) 0);
        // Counts UTF-16 units, not bytes.
        BinaryCodec.writeInt(data, offset + 52, this.description.length());
        // offsets count from the start of the record, eight bytes before the body
        BinaryCodec.writeInt(data, offset + 56, this.description.isEmpty() ? 0 : 8 + BODY_SIZE);
        BinaryCodec.writeInt(data, offset + 60, this.paletteCount);
        BinaryCodec.writeDimensionInt(data, offset + 64, this.pageSize);
        BinaryCodec.writeDimensionInt(data, offset + 72, this.thumbSize);
        // no pixel format descriptor
        BinaryCodec.writeInt(data, offset + 80, 0);
        BinaryCodec.writeInt(data, offset + 84, 0);
        BinaryCodec.writeInt(data, offset + 88, this.openGL ? 1 : 0);
        BinaryCodec.writeDimensionInt(data, offset + 92, this.micrometers);
        // Zero padding fills out to getCapacity. The return value is the offset just past the
        // body.
        int end = offset + BODY_SIZE;
        byte[] text = this.description.getBytes(StandardCharsets.UTF_16LE);
        System.arraycopy(text, 0, data, end, text.length);
        end += text.length;
        while (end < offset + getCapacity()) {
            data[end++] = 0;
        }
        return end;
    }

    @Override
    public void writeBytes(final byte[] bytes, final int offset, final int size) throws ParseException4, IOException {
        // 80 bytes covers every field through the reference device's millimetre size. The
        // signature rules out other record types.
        if (size < 80 || BinaryCodec.readInt(bytes, offset + 32) != SIGNATURE) {
            throw new IOException("Bad metafile header record.");
        }
        this.bounds = BinaryCodec.readRectangleInt(bytes, offset);
        this.pageRect = BinaryCodec.readRectangleInt(bytes, offset + 16);
        this.version = BinaryCodec.readInt(bytes, offset + 36);
        this.dataSize = BinaryCodec.readInt(bytes, offset + 40);
        this.recordCount = BinaryCodec.readInt(bytes, offset + 44);
        this.entryCount = BinaryCodec.readShort(bytes, offset + 48);
        final int length = BinaryCodec.readInt(bytes, offset + 52);
        // The stored offset counts from the record start, 8 bytes before offset.
        final int start = offset - 8 + BinaryCodec.readInt(bytes, offset + 56);
        this.paletteCount = BinaryCodec.readInt(bytes, offset + 60);
        this.pageSize = BinaryCodec.readDimensionInt(bytes, offset + 64);
        this.thumbSize = BinaryCodec.readDimensionInt(bytes, offset + 72);
        // The newer trailing fields are read only when size covers them: OpenGL up to 92,
        // micrometres up to 100.
        this.openGL = size >= 92 && BinaryCodec.readInt(bytes, offset + 88) != 0;
        this.micrometers = size >= BODY_SIZE ? BinaryCodec.readDimensionInt(bytes, offset + 92) : new Dimension();
        // The text must start after the fixed fields and end within size. The long product keeps a
        // huge length from overflowing the check.
        if (length > 0 && start >= offset + 80 && start + 2L * length <= offset + size) {
            String text = new String(bytes, start, 2 * length, StandardCharsets.UTF_16LE);
            // the description is two strings, each ended by a NUL; keep them as written
            this.description = text;
        } else {
            this.description = "";
        }
    }
}
