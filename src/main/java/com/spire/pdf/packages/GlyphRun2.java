package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;

/**
 * One line of a {@link GlyphLayout}: its glyphs and where they stand in the layout rectangle (the
 * offset of the line's start and of its baseline from the rectangle's origin).
 */
public class GlyphRun2
{
    // The slant of a made-up oblique: tan 12 degrees
    private static final double OBLIQUE_SLANT = 0.2126;

    private final GlyphLayout owner;
    private final TextLayout line;
    private final float offsetX;
    private final float baseline;

    GlyphRun2(GlyphLayout owner, TextLayout line, float offsetX, float baseline)
    {
        this.owner = owner;
        this.line = line;
        this.offsetX = offsetX;
        this.baseline = baseline;
    }

    /** The outlines of the line's glyphs, for a layout rectangle whose origin is (x, y). */
    public Shape outline(float x, float y)
    {
        // The layout's origin is set again on every call, so the last outline asked for decides
        // it.
        owner.setOrigin(x, y);
        // The line's own coordinates put the baseline at y 0; this translation moves its start
        // offsetX right of the origin and its baseline baseline below it.
        return line.getOutline(AffineTransform.getTranslateInstance(x + offsetX, y + baseline));
    }

    /**
     * The outlines slanted as an oblique, for a font that has no slanted faces of its own (its italic
     * angle is 0): each point leans right by its height above the baseline.
     */
    public Shape outlineItalic(float x, float y, FontMatch font)
    {
        owner.setOrigin(x, y);
        AffineTransform transform = AffineTransform.getTranslateInstance(x + offsetX, y + baseline);
        // The shear acts first, in the line's own coordinates. Y grows downward, so a point 10
        // units above the baseline (y = -10) moves 2.126 right, and points on the baseline stay
        // put.
        transform.shear(-OBLIQUE_SLANT, 0);
        return line.getOutline(transform);
    }
}
