package com.spire.pdf.packages;

import java.awt.Color;
import java.util.Arrays;

/**
 * An extended pen as a metafile records it: the pen style flags, the width, the brush that paints
 * the stroke and, for a custom dash, the dash entries. Equal pens share one object-table entry.
 */
public final class FontRef {

    /** Pen style: no stroke. */
    public static final int STYLE_NULL = 5;

    /** The device-context default pen: solid black, one unit wide. */
    public static final FontRef DEFAULT = new FontRef(0, 1, new ColorPaint(Color.BLACK), null);
    /** A pen that draws nothing, selected while shapes are filled without an outline. */
    public static final FontRef DEFAULT_FONT = new FontRef(STYLE_NULL, 0, ColorPaint.DEFAULT_PAINT, null);

    /** The brush that paints the stroke. */
    public ColorPaint paint;
    /** The pen style, end cap and join flags. */
    public int flags;
    /** The pen width. */
    public int width;
    /** The dash entries of a custom dash, or null. */
    public int[] values;

    public FontRef() {
        // Same values as DEFAULT, but with a new paint object each time.
        this(0, 1, new ColorPaint(Color.BLACK), null);
    }

    public FontRef(int flags, int width, ColorPaint paint, int[] values) {
        this.flags = flags;
        this.width = width;
        this.paint = paint;
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        // Two pens are equal when flags, width, paint and dash entries match; this lets equal pens
        // share one object-table entry.
        if (this == obj)
            return true;
        if (!(obj instanceof FontRef))
            return false;
        FontRef other = (FontRef) obj;
        return flags == other.flags && width == other.width
                && (paint == null ? other.paint == null : paint.equals(other.paint))
                && Arrays.equals(values, other.values);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal pens hash alike. The fields are public, so
        // changing a pen that is already a map key changes its hash.
        int h = flags * 31 + width;
        h = h * 31 + (paint == null ? 0 : paint.hashCode());
        return h * 31 + Arrays.hashCode(values);
    }
}
