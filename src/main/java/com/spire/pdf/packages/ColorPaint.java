package com.spire.pdf.packages;

import java.awt.Color;

/**
 * A metafile logical brush (LogBrush: style, color, hatch) as recorded by the vector canvases.
 * Equal brushes are equal keys, so a canvas stores each distinct brush once.
 */
public final class ColorPaint {

    /** Brush style: solid. */
    public static final int STYLE_SOLID = 0;
    /** Brush style: null (paints nothing). */
    public static final int STYLE_NULL = 1;

    /** The device-context default brush: solid white. */
    public static final ColorPaint DEFAULT = new ColorPaint(Color.WHITE);
    /** A brush that paints nothing, for outlines drawn without a fill. */
    public static final ColorPaint DEFAULT_PAINT = new ColorPaint(STYLE_NULL, Color.BLACK, 0);

    /** The brush style. */
    public int type;
    /** The brush color. */
    public Color color;
    /** The hatch or pattern index, for hatched and pattern styles. */
    public int patternIndex;

    /**
     * Defaults to solid black, unlike DEFAULT, which is white.
     */
    public ColorPaint() {
        this(STYLE_SOLID, Color.BLACK, 0);
    }

    public ColorPaint(Color color) {
        this(STYLE_SOLID, color, 0);
    }

    public ColorPaint(int type, Color color, int patternIndex) {
        this.type = type;
        this.color = color;
        this.patternIndex = patternIndex;
    }

    /** The size of the LogBrush in a record: style, colour and hatch, four bytes each. */
    public int getCapacity() {
        // Must stay equal to the bytes readFrom and writeTo touch.
        return 12;
    }

    /** Reads the LogBrush at the offset; returns the number of bytes read. */
    public int readFrom(byte[] data, int offset) {
        // Needs 12 bytes from offset. The fields are replaced in place, which changes equals and
        // hashCode, so a brush held as a key must not be read into.
        this.type = BinaryCodec.readInt(data, offset);
        this.color = BinaryCodec.readColor(data, offset + 4);
        this.patternIndex = BinaryCodec.readInt(data, offset + 8);
        // readFrom returns the byte count, while writeTo returns the next offset.
        return 12;
    }

    /** Writes the LogBrush at the offset; returns the offset after it. */
    public int writeTo(byte[] data, int offset) {
        BinaryCodec.writeInt(data, offset, this.type);
        BinaryCodec.writeColor(data, offset + 4, this.color);
        BinaryCodec.writeInt(data, offset + 8, this.patternIndex);
        return offset + 12;
    }

    /**
     * The playback brush that paints with this brush's colour; the null brush paints nothing. A
     * hatched brush paints with its hatch colour.
     */
    public StrokeEffect createEffect() {
        // Only STYLE_NULL gives a null colour. Every other style, hatched ones included, paints
        // solid with color.
        return new ColorItem(type == STYLE_NULL ? null : color);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ColorPaint))
            return false;
        ColorPaint other = (ColorPaint) obj;
        // Two null colours count as equal. All three fields take part, as in hashCode.
        return type == other.type && patternIndex == other.patternIndex
                && (color == null ? other.color == null : color.equals(other.color));
    }

    @Override
    public int hashCode() {
        // Built on the same fields as equals, so equal brushes hash alike. The fields are public,
        // so a brush must not change while it is a key.
        return (type * 31 + patternIndex) * 31 + (color == null ? 0 : color.hashCode());
    }
}
