package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * Collects contour points, each stored as a scaled delta together with the running pen position.
 */
public class ContourBuilder
{

    private ArrayList points;
    private int penX;

    /** The path the contours are turned into, while a glyph's outline is built. */
    public PdfPath2 path;

    /** The first on-curve point of the contour being built, or null before it. */
    public GlyphPoint startPoint;

    /** The off-curve point waiting for the next point of the contour, or null. */
    public GlyphPoint pendingPoint;

    /** The off-curve point the contour began with, closed against at its end, or null. */
    public GlyphPoint firstOffCurve;

    public ContourBuilder()
    {
        this(1f);
    }

    public ContourBuilder(float xScale)
    {
        this.points = new ArrayList();
        this.scale = xScale;
    }

    public int getPointCount()
    {

        return points.size();
    }

    public GlyphPoint getPoint(int index)
    {

        // Out-of-range indexes, including -1 on an empty list, return null instead of throwing.
        if (index >= 0 && index < points.size())
        {
            return (GlyphPoint) points.get(index);
        }
        else
        {
            return null;
        }
    }

    /**
     * Relative input is scaled and added to the pen. Absolute input is scaled and turned into a
     * delta from the pen. For example, with scale 2, pen 10 and absolute dx 7: 14 - 10 = 4, and
     * the pen becomes 14.
     */
    public void addPoint(int dx, int dy, boolean isOnCurve, boolean isEndOfCotour, boolean isAbsolute)
    {

        int ptX = 0;
        int ptY = 0;
        if (!isAbsolute)
        {
            ptX = MathExtensions.roundToInt(dx * scale);
            ptY = MathExtensions.roundToInt(dy * scale);
            penX += ptX;
            penY += ptY;
        }
        else
        {
            ptX = MathExtensions.roundToInt(dx * scale) - penX;
            ptY = MathExtensions.roundToInt(dy * scale) - penY;
            penX += ptX;
            penY += ptY;
        }

        GlyphPoint pt = new GlyphPoint(ptX, ptY, penX, penY, isOnCurve, isEndOfCotour);
        // Skips a point when both it and the previous point mark an end of contour. The pen has
        // already moved even when the point is skipped.
        if (lastPoint() == null || !lastPoint().isEndOfContour() || !pt.isEndOfContour())
        {
            msArrayList.add(points, pt);
        }
    }

    private GlyphPoint lastPoint()
    {
        return getPoint(points.size() - 1);
    }

    private int penY;
    private float scale;
}
