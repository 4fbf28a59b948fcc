package com.spire.pdf.packages;

import java.awt.Color;
import java.io.IOException;

/**
 * A metafile record of function 0x02FC (CreateBrushIndirect): it creates a brush in the object
 * table. Its body is a LogBrush: the brush style (16 bits), the colour (a 32-bit COLORREF) and the
 * hatch style (16 bits).
 */
public final class ImageOperation extends AbstractDecoder {
    /** Brush styles of a LogBrush. */
    private static final int BS_SOLID = 0;
    private static final int BS_NULL = 1;
    private static final int BS_HATCHED = 2;

    /** The last hatch style a LogBrush has (HS_DIAGCROSS); hatch brushes past it have no GDI match. */
    private static final int LAST_HATCH_STYLE = 5;

    public ColorPaint brush;

    /** The colour behind a hatch, which the writer sets as the background colour; null for others. */
    private Color backgroundColor;

    public ImageOperation() {
    }

    public ImageOperation(ColorPaint brush) {
        this.brush = brush;
    }

    /**
     * The record for a paint: a solid brush of its colour, or a hatched brush for a hatch pattern of
     * one of the six GDI hatch styles (the pattern's background becomes the background colour).
     * Other paints, as a hatch pattern of another style, become a solid brush of their main colour.
     */
    public static ImageOperation of(TransformablePaint paint) {
        if (paint instanceof Brush4) {
            return new ImageOperation(new ColorPaint(ArgbColor.toColor(((Brush4) paint).getColor())));
        }
        if (paint instanceof SymbolPattern) {
            SymbolPattern pattern = (SymbolPattern) paint;
            Color foreground = ArgbColor.toColor(pattern.getForeground());
            // Styles 0 to 5 are the six GDI hatches; a hatch of any other style becomes solid in
            // its foreground colour.
            if (pattern.getType() >= 0 && pattern.getType() <= LAST_HATCH_STYLE) {
                ImageOperation record = new ImageOperation(new ColorPaint(BS_HATCHED, foreground, pattern.getType()));
                // Only hatched records get a background colour; all others keep null.
                record.backgroundColor = ArgbColor.toColor(pattern.getBackground());
                return record;
            }
            return new ImageOperation(new ColorPaint(foreground));
        }
        // Any other paint becomes a solid brush of the default colour.
        return new ImageOperation(new ColorPaint(ArgbColor.toColor(ArgbColor.getDefaultColor())));
    }

    /** The colour behind a hatch, or null when the brush has none. */
    public Color getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The pen that outlines a shape filled with this brush: one unit wide in the brush's colour, so
     * the fill covers the shape's right and bottom edges too; no pen for a null brush.
     */
    public ClipCommand getPenRecord() {
        if (brush == null || brush.type == BS_NULL) {
            // A missing or BS_NULL brush gets the default pen rather than a coloured one.
            return new ClipCommand(FontRef.DEFAULT_FONT);
        }
        return new ClipCommand(new FontRef(0, 1, new ColorPaint(brush.color), null));
    }

    @Override
    public int getLength() {
        // 764 is 0x02FC, the record's function number.
        return 764;
    }

    @Override
    public int getCapacity() {
        // The body is 8 bytes: style (2), COLORREF (4) and hatch (2).
        return 8;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException {
        // This parses the body at offset, in the order readBytes writes it.
        int style = BinaryCodec.readUnsignedShort(buffer, offset);
        Color color = BinaryCodec.readColor(buffer, offset + 2);
        int hatch = BinaryCodec.readUnsignedShort(buffer, offset + 6);
        this.brush = new ColorPaint(style, color, hatch);
    }

    @Override
    public int readBytes(byte[] buffer, int offset) {
        // This serializes the 8-byte body and returns the offset just past it; a null colour is
        // written as black.
        BinaryCodec.writeShort(buffer, offset, (short) brush.type);
        offset += 2;
        BinaryCodec.writeColor(buffer, offset, brush.color == null ? Color.BLACK : brush.color);
        offset += 4;
        BinaryCodec.writeShort(buffer, offset, (short) brush.patternIndex);
        offset += 2;
        return offset;
    }

    /**
     * Adds the brush to the object table, in its first free slot: a null brush paints nothing;
     * solid and hatched brushes paint with their colour.
     */
    @Override
    public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
        // The brush must be set here, since its effect is created before the base class takes the
        // slot.
        canvas.addPendingEntry(brush.createEffect());
        super.transferTo(canvas, image, index);
    }
}
