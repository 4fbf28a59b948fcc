/*
 * Wraps a BrushData payload as a record: it can be built from a paint source or from explicit
 * type, color and alpha, or filled by loading raw bytes, and when written it sets the payload's
 * paint on the render context before the base record write runs. The separate color field is
 * filled only by fromColorSpace, and only for pattern paints.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.io.IOException;

public final class BrushRecord extends RecordBase {

    /**
     * Holds the brush payload; getCapacity, readBytes, getPattern and write all dereference it, so
     * after the no-argument constructor it must be filled by writeBytes before those calls.
     */
    public BrushData stream;
    private Color color = null;

    public BrushRecord()
    {
    }

    public BrushRecord(BrushData stream) {
        this.stream = stream;
    }

    public BrushRecord(int type, Color color, int alpha) {
        this.stream = new BrushData(alpha, color, type);
    }

    public Color getColor() {
        return this.color;
    }

    @Override
    public int getLength() {
        // Fixed value, unlike getCapacity, whose result follows the payload's size.
        return 764;
    }

    @Override
    public int getCapacity() {
        return this.stream.getSize();
    }

    public PatternInfo getPattern() {
        return new PatternInfo(this.stream.pattern);
    }

    @Override
    public void writeBytes(byte[] buffer, int size, int length) throws ParseException4, IOException {
        // Discards any previous payload rather than updating it, so a reused record never mixes
        // old and new fields.
        this.stream = new BrushData();
        stream.load(buffer, size);
    }

    @Override
    public int readBytes(byte[] buffer, int _bytes) {
        return this.stream.readBytes(buffer, _bytes);
    }

    public static BrushRecord fromColorSpace(PaintSource space) {

        // Defaults for a source that is neither a pattern nor a solid paint: type 0, alpha 0,
        // black.
        int type = 0;
        int alpha = 0;
        Color color = Color.BLACK;

        //判断类型
        if (space instanceof PatternPaint) {
            type = 2;
            PatternPaint pattern;
            pattern = (PatternPaint) space;
            // The pattern's type becomes the alpha argument only when it is at most 6. Example: a
            // pattern of type 4 yields new BrushData(4, color, 2), while type 7 leaves alpha at 0.
            if (pattern.getType() <= 6)
                alpha = pattern.getType();
            color = ColorConverter.toColor(pattern.getColor());

        } else if (space instanceof SolidPaint) {
            color = ColorConverter.toColor(((SolidPaint) space).getColor());
        }

        BrushRecord brush = new BrushRecord(type, color, alpha);

        // For patterns the payload gets the pattern's getColor value, but this record's getColor
        // returns the foreground instead.
        if (space instanceof PatternPaint)
            brush.color = ColorConverter.toColor(((PatternPaint) space).getForeground());


        return brush;
    }

    @Override
    public void write(RenderContext stream, RecordContext crypto, int regStartRef) throws ParseException4 {

        // Sets the paint on the context first, then runs the base write with the same arguments.
        stream.setPaint(this.stream.getPaint());
        super.write(stream, crypto, regStartRef);

    }


}
