package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Point;
import java.io.IOException;

/**
 * A metafile record of function 0x02FA (CreatePenIndirect): it creates a pen in the object table.
 * Its body is a LogPen: the pen style (16 bits), the width as a point of two 16-bit words (only x
 * counts) and the colour (a 32-bit COLORREF).
 */
public final class ClipCommand extends AbstractDecoder {
    /** Pen styles of a LogPen, as the dash styles of a pen map to them. */
    private static final int PS_SOLID = 0;
    private static final int PS_DASH = 1;
    private static final int PS_DOT = 2;
    private static final int PS_DASHDOT = 3;
    private static final int PS_DASHDOTDOT = 4;

    public FontRef pen;

    public ClipCommand() {
    }

    public ClipCommand(FontRef pen) {
        this.pen = pen;
    }

    /** The record that creates a pen of the given pen's dash style, width and colour. */
    public ClipCommand(StrokeStyle2 pen) {
        ArgbColor color = pen.getBrush();
        if (color == null) {
            // A pen with no brush is written in the default colour.
            color = ArgbColor.getDefaultColor();
        }
        // The width is rounded to whole units. Dash styles outside 1 to 4 become solid.
        this.pen = new FontRef(toPenStyle(pen.getDashStyle()), Math.round(pen.getClampedWidth()),
                new ColorPaint(ArgbColor.toColor(color)), null);
    }

    private static int toPenStyle(int dashStyle) {
        switch (dashStyle) {
            case 1:
                return PS_DASH;
            case 2:
                return PS_DOT;
            case 3:
                return PS_DASHDOT;
            case 4:
                return PS_DASHDOTDOT;
            default:
                return PS_SOLID;
        }
    }

    @Override
    public int getLength() {
        // The record's function number, 0x02FA.
        return 762;
    }

    @Override
    public int getCapacity() {
        // Body size in bytes: a 2-byte style, a 4-byte width point and a 4-byte COLORREF.
        return 10;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        int style = BinaryCodec.readUnsignedShort(buffer, offset);
        // Only x of the width point is read. The colour starts at offset 6, after the y word is
        // skipped.
        int width = BinaryCodec.readShort(buffer, offset + 2);
        Color color = BinaryCodec.readColor(buffer, offset + 6);
        this.pen = new FontRef(style, width, new ColorPaint(color), null);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        // Writes the same 10-byte layout and returns the offset just past it.
        BinaryCodec.writeShort(buffer, offset, (short) pen.flags);
        offset += 2;
        // y is always written as 0.
        BinaryCodec.writePointShort(buffer, offset, new Point(pen.width, 0));
        offset += 4;
        // A pen with no paint is written as black.
        BinaryCodec.writeColor(buffer, offset, pen.paint == null ? Color.BLACK : pen.paint.color);
        offset += 4;
        return offset;
    }

    /** Adds the pen to the object table, in its first free slot. */
    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // The pen goes into the table before the base class handles the record.
        canvas.addPendingEntry(new StrokeStyle(pen.flags, pen.width, pen.paint, pen.values, null));
        super.transferTo(canvas, image, index);
    }
}
