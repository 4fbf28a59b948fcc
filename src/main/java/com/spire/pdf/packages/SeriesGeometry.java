package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Where a legend key (the symbol drawn before a series name in the legend and in the data table's
 * row headers) is drawn, in the coordinates of one entry line: the square filled for area, bar,
 * pie and bubble series, the short line drawn for line, radar and scatter series, and the middle
 * of that line, where their marker goes. The key is as wide as the widest key the plot area
 * needs, so the names after it line up.
 */
public class SeriesGeometry
{
    private final FloatRect bounds;
    private final FloatRect markerRect;
    private final FloatPoint lineStart;
    private final FloatPoint lineEnd;
    private final FloatPoint lineCenter;

    private SeriesGeometry(FloatRect bounds, FloatRect markerRect, FloatPoint lineStart, FloatPoint lineEnd, FloatPoint lineCenter)
    {
        this.bounds = bounds;
        this.markerRect = markerRect;
        this.lineStart = lineStart;
        this.lineEnd = lineEnd;
        this.lineCenter = lineCenter;
    }

    /**
     * The keys of the series of a plot area, for entry lines the given height: the square is half
     * the line high and centred on it; where a chart group of the plot area draws line keys
     * (line, 3-D line, radar, scatter) the key is three squares wide, the line running through
     * the middle of the entry line, as data labels draw their keys.
     *
     * @param legend true for the chart's legend, false for the data table's row headers.
     */
    public static SeriesGeometry create(ChartPlotter plotArea, float lineHeight, boolean legend)
    {
        // The square is half the line high; a 20-point line gives a 10-point square.
        float size = lineHeight / 2.0F;
        // Middle of the entry line, where the line key and the square's centre lie.
        float middle = lineHeight / 2.0F;
        // Line keys take three squares: 10 becomes 30 wide, the square centred at x 10..20.
        float width = hasLineKeys(plotArea) ? 3.0F * size : size;
        // The square is centred both ways in the key; the line spans the whole key width at
        // mid-height.
        return new SeriesGeometry(new FloatRect(0.0F, 0.0F, width, lineHeight),
            new FloatRect((width - size) / 2.0F, middle - size / 2.0F, size, size),
            new FloatPoint(0.0F, middle), new FloatPoint(width, middle), new FloatPoint(width / 2.0F, middle));
    }

    /** No key: the entries are drawn without one. */
    public static SeriesGeometry createDefault()
    {
        // All empty rectangles and points: nothing is drawn and no room is taken.
        return new SeriesGeometry(new FloatRect(), new FloatRect(), new FloatPoint(), new FloatPoint(), new FloatPoint());
    }

    private static boolean hasLineKeys(ChartPlotter plotArea)
    {
        // One line-key chart group is enough to widen the keys of every series in the plot area.
        Iterator charts = plotArea.getCharts().iterator();
        while (charts.hasNext())
        {
            switch (((Chart) charts.next()).getType())
            {
                // The chart types that draw line keys.
                case 2:
                case 3:
                case 5:
                case 6:
                    return true;
            }
        }
        return false;
    }

    /** The room the key takes at the start of the entry line. */
    public FloatRect getBounds()
    {
        return bounds;
    }

    /** The square filled with the series' fill. */
    public FloatRect getMarkerRect()
    {
        return markerRect;
    }

    public FloatPoint getLineStart()
    {
        return lineStart;
    }

    public FloatPoint getLineEnd()
    {
        return lineEnd;
    }

    /** The middle of the line, where the series' marker is drawn. */
    public FloatPoint getLineCenter()
    {
        return lineCenter;
    }
}
