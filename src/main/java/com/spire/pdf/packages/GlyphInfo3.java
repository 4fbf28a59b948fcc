package com.spire.pdf.packages;

/**
 * The metrics of one laid-out glyph: the bounds of its outline, and whether it draws nothing (a
 * space or line end, which layout skips over).
 */
public class GlyphInfo3
{
    private final FloatRect bounds;
    private final boolean endOfLine;

    public GlyphInfo3()
    {
        // With no arguments the glyph is marked as drawing nothing, with a default FloatRect as
        // its bounds.
        this(new FloatRect(), true);
    }

    public GlyphInfo3(FloatRect bounds, boolean endOfLine)
    {
        this.bounds = bounds;
        // The flag is stored as given; a caller can mark a glyph with bounds as drawing nothing.
        this.endOfLine = endOfLine;
    }

    public FloatRect getBounds()
    {
        return bounds;
    }

    /** Whether the glyph draws nothing. */
    public boolean isEndOfLine()
    {
        return endOfLine;
    }
}
