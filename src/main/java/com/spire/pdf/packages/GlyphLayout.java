package com.spire.pdf.packages;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.LineMetrics;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;

/**
 * The lines of a string laid out in a layout rectangle, as PdfPath2 adds a string's outlines to a
 * path: the string is broken into lines at its line breaks and, unless the format says no wrap,
 * at the rectangle's width; each line is a run placed by the format's alignment (0 near, 1 center,
 * 2 far) across the rectangle and the line alignment down it. A width or height of 0 or less leaves
 * that side open, aligning around the origin. Format flags read: 1 right to left (near and far swap),
 * 2 vertical (lines run down the rectangle, the first at its right edge), 0x800 measure trailing
 * spaces, 0x1000 no wrap, 0x2000 line limit (only whole lines that fit the height).
 */
public class GlyphLayout
{
    private static final int RIGHT_TO_LEFT = 0x1;
    private static final int VERTICAL = 0x2;
    private static final int MEASURE_TRAILING_SPACES = 0x800;
    private static final int NO_WRAP = 0x1000;
    private static final int LINE_LIMIT = 0x2000;

    private final List<GlyphRun2> runs = new ArrayList<GlyphRun2>();
    private int next;
    private final boolean vertical;
    private final float width;
    private boolean originSet;
    private float originX;
    private float originY;

    /**
     * Lays out the text.
     *
     * @param graphics not read; the font render context gives the measures
     * @param text the string
     * @param font the font the string is drawn in
     * @param frc the font render context glyphs are measured in
     * @param format the alignment and flags (null for the default format)
     * @param width the width of the layout rectangle
     * @param height the height of the layout rectangle
     */
    public GlyphLayout(Graphics2D graphics, String text, FontMatch font, FontRenderContext frc,
            FontRenderContext2 format, float width, float height)
    {
        int flags = format == null ? 0 : format.getFormatFlags();
        int alignment = format == null ? 0 : format.getAlignment();
        int lineAlignment = format == null ? 0 : format.getLineAlignment();
        this.vertical = (flags & VERTICAL) != 0;
        this.width = width;
        // in vertical text the lines run along the height and follow each other across the width
        float lineLength = vertical ? height : width;
        float blockLength = vertical ? width : height;
        // Right to left swaps near (0) and far (2); centre (1) stays, so alignment 0 becomes 2.
        if ((flags & RIGHT_TO_LEFT) != 0 && alignment != 1)
        {
            alignment = alignment == 0 ? 2 : 0;
        }
        // The flags are read before this return, so empty or null text still yields a layout: it
        // has no runs, and its transform is null.
        if (text == null || text.length() == 0)
        {
            return;
        }
        Font awtFont = font.getFont();
        LineMetrics metrics = awtFont.getLineMetrics(text, frc);
        float ascent = metrics.getAscent();
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        // With no wrap, or an open line length, the measurer gets an unlimited width and breaks
        // only at line breaks.
        float wrapWidth = lineLength > 0 && (flags & NO_WRAP) == 0 ? lineLength : Float.MAX_VALUE;

        List<TextLayout> lines = new ArrayList<TextLayout>();
        // CRLF and lone CR both become LF first. Limit -1 keeps trailing empty strings, so "a\n"
        // gives two lines, the second empty.
        String[] paragraphs = text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
        for (String paragraph : paragraphs)
        {
            if (paragraph.length() == 0)
            {
                // an empty line still takes a line's height
                lines.add(null);
                continue;
            }
            AttributedString attributed = new AttributedString(paragraph);
            attributed.addAttribute(TextAttribute.FONT, awtFont);
            LineBreakMeasurer measurer = new LineBreakMeasurer(attributed.getIterator(), frc);
            // Each layout takes as much of the paragraph as fits wrapWidth, and the loop ends once
            // the whole paragraph is used.
            while (measurer.getPosition() < paragraph.length())
            {
                lines.add(measurer.nextLayout(wrapWidth));
            }
        }
        int count = lines.size();
        if ((flags & LINE_LIMIT) != 0 && blockLength > 0)
        {
            // Only whole lines that fit are kept: height 50 with line height 12 keeps floor(50/12)
            // = 4 lines.
            count = Math.min(count, Math.max((int) Math.floor(blockLength / lineHeight), 0));
        }
        float total = count * lineHeight;
        // The block of all kept lines is placed by the line alignment; each line then steps down
        // by one line height from this top.
        float top = alignedOffset(lineAlignment, blockLength, total);
        for (int i = 0; i < count; i++)
        {
            TextLayout line = lines.get(i);
            if (line != null)
            {
                // The visible advance leaves trailing spaces out, so they do not shift a centred
                // or far-aligned line.
                float advance = (flags & MEASURE_TRAILING_SPACES) != 0 ? line.getAdvance() : line.getVisibleAdvance();
                // The run's y is its baseline: the line top plus the font ascent.
                runs.add(new GlyphRun2(this, line, alignedOffset(alignment, lineLength, advance), top + ascent));
            }
            // Empty lines also advance top, so blank lines keep their space.
            top += lineHeight;
        }
    }

    // Where a piece of the given length starts: near, centred or far in the space (around 0 if open)
    private static float alignedOffset(int alignment, float space, float length)
    {
        // Space 100 and length 40 give: near 0, centre 30, far 60. An open space (0 or less)
        // gives: near 0, centre -20, far -40, so the text sits around 0.
        float room = space > 0 ? space - length : -length;
        switch (alignment)
        {
            case 1:
                return space > 0 ? room / 2 : -length / 2;
            case 2:
                return room;
            default:
                return 0;
        }
    }

    /** The next line, or null after the last. */
    public GlyphRun2 nextRun()
    {
        // Each run is handed out once, in line order; there is no way back to the start.
        return next < runs.size() ? runs.get(next++) : null;
    }

    // The runs report the origin of the layout rectangle their outlines are placed at
    void setOrigin(float x, float y)
    {
        this.originX = x;
        this.originY = y;
        this.originSet = true;
    }

    /**
     * The transform to apply to the outlines of the runs once added: for vertical text, the turn
     * by a quarter clockwise that stands the lines in the rectangle, the first at its right edge;
     * null when the outlines already stand where they belong.
     */
    public AffineTransform getTransform()
    {
        // Null until a run has reported the origin, and always null for horizontal text.
        if (!vertical || !originSet)
        {
            return null;
        }
        // Turns about the rectangle's origin and then moves right by the width, so the first line,
        // laid out at the top, ends at the right edge. An open width pivots at the origin itself.
        AffineTransform transform = AffineTransform.getTranslateInstance(originX + Math.max(width, 0), originY);
        transform.rotate(Math.PI / 2);
        transform.translate(-originX, -originY);
        return transform;
    }
}
