package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * The glyphs of a run of text set in an SVG font (GlyphInfo2), as TextLayoutEngine lays them out:
 * the point each glyph stands at (one more point after the last glyph), the matrix it is drawn
 * with, whether it shows, and the outline and bounds they make together. A glyph's outline is its
 * path data moved to its point and drawn with its matrix.
 */
public class TextLine
{
    private final FontSettings font;
    private final GlyphInfo2[] glyphs;
    private final StreamContext context;
    private final boolean[] visible;
    /**
     * The point after the last glyph; it stays (0, 0) until setPoint is called at the glyph count.
     */
    private FloatPoint endPoint = new FloatPoint(0f, 0f);

    public TextLine(FontSettings font, GlyphInfo2[] glyphs, StreamContext context)
    {
        this.font = font;
        // Held, not copied: setPoint and setMatrix change the caller's GlyphInfo2 objects.
        this.glyphs = glyphs;
        this.context = context;
        this.visible = new boolean[glyphs.length];
        for (int i = 0; i < glyphs.length; i++)
        {
            this.visible[i] = true;
        }
    }

    /** The number of glyphs. */
    public int getPointCount()
    {
        // The end point is not counted, though getPoint accepts the count as an index.
        return glyphs.length;
    }

    /** The point the glyph stands at; at the glyph count, the point after the last glyph. */
    public FloatPoint getPoint(int index)
    {
        if (index == glyphs.length)
        {
            return endPoint;
        }
        return glyphs[index].getOffset();
    }

    public void setPoint(int index, FloatPoint point)
    {
        if (index == glyphs.length)
        {
            // Stored as a copy, so later changes to the argument do not move the end point.
            endPoint = new FloatPoint(point.getX(), point.getY());
        }
        else
        {
            glyphs[index].setOffset(point);
        }
    }

    /** The x and y of count points from start, in pairs, in result when it is given. */
    public float[] getCoords(int start, int count, float[] result)
    {
        if (result == null)
        {
            // A given result needs at least 2 * count floats. The points may reach the end point:
            // with 3 glyphs, getCoords(0, 4, null) gives 8 floats, and the last pair is the end
            // point.
            result = new float[count * 2];
        }
        for (int i = 0; i < count; i++)
        {
            FloatPoint point = getPoint(start + i);
            result[i * 2] = point.getX();
            result[i * 2 + 1] = point.getY();
        }
        return result;
    }

    public AffineMatrix2 getMatrix(int index)
    {
        return glyphs[index].getTransform();
    }

    public void setMatrix(int index, AffineMatrix2 matrix)
    {
        glyphs[index].setTransform(matrix);
    }

    /** The glyph's code. */
    public int getFlag(int index)
    {
        return glyphs[index].getGlyphCode();
    }

    /** The glyph's metrics: the bounds of its outline, and whether it draws nothing. */
    public GlyphInfo3 getGlyph(int index)
    {
        Rectangle2D outline = getGlyphOutline(index).getBounds2D();
        FloatRect bounds = new FloatRect((float)outline.getX(), (float)outline.getY(), (float)outline.getWidth(), (float)outline.getHeight());
        // Rectangle2D.isEmpty is true for zero width or height, so a flat outline counts as
        // drawing nothing.
        return new GlyphInfo3(bounds, outline.isEmpty());
    }

    /** The number of characters the glyphs from start to end (both included) stand for. */
    public int countInRange(int start, int end)
    {
        int count = 0;
        // Both ends are clamped to the glyphs and included; an end below the start gives 0. Counts
        // UTF-16 units: glyphs "f" and "fi" over 0 to 1 give 3.
        for (int i = Math.max(start, 0); i <= end && i < glyphs.length; i++)
        {
            String unicode = glyphs[i].getUnicode();
            count += (unicode == null) ? 0 : unicode.length();
        }
        return count;
    }

    /** Whether the glyph shows. */
    public boolean isSelected(int index)
    {
        return visible[index];
    }

    /**
     * The glyph's cell: from its point, its advance wide, from the font's ascent above the point
     * to its descent below (the outline's height where there is no font).
     */
    public FloatRect getSegment(int index)
    {
        GlyphInfo2 glyph = glyphs[index];
        FloatPoint point = getPoint(index);
        if (font != null)
        {
            // With y 100, ascent 80 and descent 20, the cell runs from y 20 and is 100 high.
            return new FloatRect(point.getX(), point.getY() - font.ascent, glyph.getHorizontalX(), font.ascent + font.descent);
        }
        Rectangle2D outline = getGlyphOutline(index).getBounds2D();
        return new FloatRect(point.getX(), (float)outline.getY(), glyph.getHorizontalX(), (float)outline.getHeight());
    }

    /** The cells of the glyphs together. */
    public FloatRect getLayoutBounds()
    {
        FloatRect result = null;
        for (int i = 0; i < glyphs.length; i++)
        {
            FloatRect cell = getSegment(i);
            result = (result == null) ? cell : FloatRect.union(result, cell);
        }
        // No glyphs gives a fresh FloatRect, never null.
        return (result == null) ? new FloatRect() : result;
    }

    /** The outlines of the glyphs that show. */
    public Shape getShape()
    {
        GeneralPath result = new GeneralPath();
        for (int i = 0; i < glyphs.length; i++)
        {
            if (visible[i])
            {
                // Not connected, so each glyph stays its own subpath instead of being joined to
                // the last by a line.
                result.append(getGlyphOutline(i), false);
            }
        }
        return result;
    }

    /** The bounds of the outlines of the glyphs that show. */
    public FloatRect getBoundsFor(AttributeMap2 attributes)
    {
        Rectangle2D bounds = getShape().getBounds2D();
        return new FloatRect((float)bounds.getX(), (float)bounds.getY(), (float)bounds.getWidth(), (float)bounds.getHeight());
    }

    private Shape getGlyphOutline(int index)
    {
        GlyphInfo2 glyph = glyphs[index];
        FloatPoint point = getPoint(index);
        AffineTransform transform = AffineTransform.getTranslateInstance(point.getX(), point.getY());
        if (glyph.getTransform() != null)
        {
            // Concatenating after the translation applies the glyph matrix first, about the
            // glyph's point: at point (10, 20), scale (1, -1) takes (0, 5) to (10, 15).
            transform.concatenate(glyph.getTransform().toAffineTransform());
        }
        return transform.createTransformedShape(parsePath(glyph.shape));
    }

    // Reads SVG path data (moveto, lineto, horizontal and vertical lineto, cubic and quadratic
    // curveto with their smooth forms, closepath; lower case relative).
    private static GeneralPath parsePath(String data)
    {
        GeneralPath path = new GeneralPath();
        if (data == null)
        {
            return path;
        }
        // Commas and whitespace only separate; a sign or a second dot starts a new number, so
        // "1-2" is 1 and -2, and "0.5.5" is 0.5 and .5. Every matched number parses.
        java.util.regex.Matcher matcher = java.util.regex.Pattern
                .compile("[MmLlHhVvCcSsQqTtZz]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?").matcher(data);
        java.util.List<String> tokens = new java.util.ArrayList<String>();
        while (matcher.find())
        {
            tokens.add(matcher.group());
        }
        // Data that begins with numbers is read as an absolute moveto.
        char command = 'M';
        float x = 0, y = 0, startX = 0, startY = 0, controlX = 0, controlY = 0;
        int i = 0;
        while (i < tokens.size())
        {
            String token = tokens.get(i);
            if (Character.isLetter(token.charAt(0)))
            {
                command = token.charAt(0);
                i++;
                if (command == 'Z' || command == 'z')
                {
                    path.closePath();
                    x = startX;
                    y = startY;
                    // The control point returns to the current point, so a following S or T has no
                    // curve to reflect.
                    controlX = x;
                    controlY = y;
                    continue;
                }
            }
            boolean relative = Character.isLowerCase(command);
            // Relative numbers add to the current point as it was before this segment.
            float baseX = relative ? x : 0, baseY = relative ? y : 0;
            float[] v;
            switch (Character.toUpperCase(command))
            {
                case 'M':
                    v = numbers(tokens, i, 2);
                    i += 2;
                    x = baseX + v[0];
                    y = baseY + v[1];
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    controlX = x;
                    controlY = y;
                    // further pairs after a moveto are linetos
                    command = relative ? 'l' : 'L';
                    break;
                case 'L':
                    v = numbers(tokens, i, 2);
                    i += 2;
                    x = baseX + v[0];
                    y = baseY + v[1];
                    path.lineTo(x, y);
                    controlX = x;
                    controlY = y;
                    break;
                case 'H':
                    v = numbers(tokens, i, 1);
                    i += 1;
                    x = baseX + v[0];
                    path.lineTo(x, y);
                    controlX = x;
                    controlY = y;
                    break;
                case 'V':
                    v = numbers(tokens, i, 1);
                    i += 1;
                    y = baseY + v[0];
                    path.lineTo(x, y);
                    controlX = x;
                    controlY = y;
                    break;
                case 'C':
                    v = numbers(tokens, i, 6);
                    i += 6;
                    // The second control point is kept for a following S to reflect.
                    controlX = baseX + v[2];
                    controlY = baseY + v[3];
                    path.curveTo(baseX + v[0], baseY + v[1], controlX, controlY, baseX + v[4], baseY + v[5]);
                    x = baseX + v[4];
                    y = baseY + v[5];
                    break;
                case 'S':
                    v = numbers(tokens, i, 4);
                    i += 4;
                    // Current (10, 0) and last control (8, 2) reflect to (12, -2). After a line
                    // the control is the current point, so the reflection is the current point
                    // itself.
                    float reflectedX = 2 * x - controlX, reflectedY = 2 * y - controlY;
                    controlX = baseX + v[0];
                    controlY = baseY + v[1];
                    path.curveTo(reflectedX, reflectedY, controlX, controlY, baseX + v[2], baseY + v[3]);
                    x = baseX + v[2];
                    y = baseY + v[3];
                    break;
                case 'Q':
                    v = numbers(tokens, i, 4);
                    i += 4;
                    controlX = baseX + v[0];
                    controlY = baseY + v[1];
                    path.quadTo(controlX, controlY, baseX + v[2], baseY + v[3]);
                    x = baseX + v[2];
                    y = baseY + v[3];
                    break;
                case 'T':
                    v = numbers(tokens, i, 2);
                    i += 2;
                    // The reflected control becomes the last control, so chained T segments keep
                    // reflecting.
                    controlX = 2 * x - controlX;
                    controlY = 2 * y - controlY;
                    path.quadTo(controlX, controlY, baseX + v[0], baseY + v[1]);
                    x = baseX + v[0];
                    y = baseY + v[1];
                    break;
                default:
                    // Reached by numbers after a closepath, which are skipped one at a time. Every
                    // case advances i, so the loop ends.
                    i++;
                    break;
            }
        }
        return path;
    }

    private static float[] numbers(java.util.List<String> tokens, int start, int count)
    {
        float[] result = new float[count];
        for (int k = 0; k < count; k++)
        {
            // A missing number reads as 0, so truncated data ends without an exception.
            String token = (start + k < tokens.size()) ? tokens.get(start + k) : "0";
            result[k] = Character.isLetter(token.charAt(0)) ? 0f : Float.parseFloat(token);
        }
        return result;
    }
}
