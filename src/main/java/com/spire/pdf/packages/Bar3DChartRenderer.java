package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class Bar3DChartRenderer extends ChartSeriesRenderer {

    /**
     * Chart owning this renderer.
     */
    private final SeriesChart chart;

    /**
     * Cached 3D helper per data label.
     */
    private Hashtable helperCache = new Hashtable();

    /**
     * Width of one bar.
     */
    private float barWidth;

    /**
     * Mid-point used for 3-D column value ratios.
     */
    private FloatPoint midPoint = FloatPoint.zero();

    /**
     * 3-D column value points.
     */
    private FloatPoint[] valuePoints;

    /**
     * Creates a renderer for the given chart.
     */
    public Bar3DChartRenderer(Chart chart) {
        super(chart);
        this.chart = (SeriesChart) chart;
    }

    /**
     * Returns the depth setting passed to the 3-D helper.
     *
     * @return series depth
     */
    private int getDepth() {
        return (Integer) (chart.getProperties().get(9));
    }

    /**
     * Returns the bar shape setting.
     *
     * @return bar shape
     */
    private int getChartStyle() {
        return (Integer) (chart.getProperties().get(15));
    }

    /**
     * Offset of bar barIndex within a group of barCount bars of width barWidth. Without reversal
     * bars are laid out left to right, and with reversal from the far end. The overlap term then
     * shifts each bar toward the group centre by overlapPercent of a bar width per step away from
     * the centre. Example: barWidth 10, barCount 3, barIndex 2, overlapPercent 50, not reversed
     * gives 20 - 10 * (2 - 1) * 0.5 = 15. A negative overlapPercent pushes the bars apart instead.
     */
    public static float computeBarOffset(float barWidth, int barCount, int barIndex, int overlapPercent,
                                         boolean reversed) {
        float offset = reversed ? barWidth * barCount - barWidth * (barIndex + 1) : barWidth * barIndex;
        // The centre index uses float division, so even bar counts centre between two bars. For
        // barCount 2 the centre is 0.5, not 0.
        offset += (reversed ? 1 : -1) * barWidth * (barIndex - (barCount - 1) / 2f) * (overlapPercent / 100f);
        return offset;
    }

    @Override
    public void layout(Geometry plane, RenderContext2 context) {
        // Heights 1 and 2 stack each series on the previous one. Every other value, including 0
        // and 3, draws all bars from the plane origin.
        switch (chart.getHeight()) {
            case 1:
            case 2:
                layoutBars((ColumnPlane) plane, context);
                break;

            default:
                layoutGrouped((ColumnPlane) plane, context);
                break;
        }

        // Labels are laid out only after every bar has been added, because each bar registers its
        // label renderer while drawing.
        getDataLabels().layoutLabels(plane, context);

        TrendlineRenderer.render(chart, plane, context);
    }

    /**
     * Lays out the bars, each starting at the end point of the previous series' bar.
     */
    private void layoutBars(ColumnPlane plane, RenderContext2 context) {
        // maximum number of series per bar
        int barsPerGroup = chart.hasDepth() ? 1 :
                chart.getSeries().size();

        // width of one bar for the given number of bars
        barWidth = plane.computeBarWidth(barsPerGroup,
                chart.getWidth(), chart.getOffset());

        // compute base points for each category
        FloatPoint[] basePoints = createBaseOrigins(chart, plane);

        // draw all series
        for (int i = 0; i < chart.getSeries().size(); i++) {
            // Here every series shares basePoints, so series order decides which bar sits on top
            // of which.
            ChartSeries series = (ChartSeries) chart.getSeries().get(i);

            // draw all bars of the series
            for (int j = 0; j < series.computePointCount(); j++) {
                // The values and bubble sizes lists are read at the same index. Each must hold at
                // least computePointCount() entries, otherwise get fails.
                Column val = series.getValues().getPage(j);
                Column zva = series.getBubbleSizes().getPage(j);

                // draw bar only if both values are data values
                if (val.isFlag() || zva.isFlag() || val.getValue() == 0 ||
                        zva.getValue() == 0) {
                    // A flagged entry or a zero value draws nothing and leaves basePoints[j]
                    // unchanged. The next series therefore starts from the last drawn end point.
                    continue;
                }

                // get the end point of the bar
                FloatPoint p2 = plane.createPoint(val.getWidth(), zva.getWidth());

                // draw bar
                if (chart.hasDepth()) {
                    // In 3-D mode the series index is passed as 0, because stacked bars share a
                    // single slot (barsPerGroup is 1).
                    drawBar3DSegment(barsPerGroup, 0, j, basePoints[j], p2, series,
                            (ScatterPlane)plane, context);
                } else {
                    drawFlatBar(barsPerGroup, i, j, basePoints[j], p2, series, context);
                }

                // save the second point as origin for the next bar in the same group
                basePoints[j] = p2;
            }
        }
    }


    /**
     * Lays out the bars, all starting at the plane's origin point.
     */
    private void layoutGrouped(ColumnPlane plane, RenderContext2 context) {
        // maximum number of series per bar
        int barsPerGroup = (chart.hasDepth() && chart.getHeight() ==
                3) ? 1 : chart.getSeries().size();

        // width of one bar for the given number of bars
        barWidth = plane.computeBarWidth(barsPerGroup,
                chart.getWidth(), chart.getOffset());

        // Every bar in this mode starts at the same origin point, so bars of different series
        // overlap only through their offsets.
        FloatPoint origin = plane.getPoint();

        // draw all series
        for (int i = 0; i < chart.getSeries().size(); i++) {
            ChartSeries series = (ChartSeries) chart.getSeries().get(i);

            // draw all bars of the series
            for (int j = 0; j < series.computePointCount(); j++) {
                Column val = series.getValues().getPage(j);
                Column zva = series.getBubbleSizes().getPage(j);

                // missing values fall back to the origin point
                FloatPoint p2 = val == null || zva == null ? origin : plane
                        .createPoint(val.getWidth(), zva.getWidth());

                // draw bar
                if (chart.hasDepth()) {
                    // The full series count is passed even when the layout width was computed for
                    // 1 bar. drawBar3DSegment resets it to 1 unless the chart is plain.
                    drawBar3DSegment(chart.getSeries().size(), i, j, origin, p2, series,
                            (ScatterPlane)plane, context);
                } else {
                    drawFlatBar(chart.getSeries().size(), i, j, origin, p2, series, context);
                }
            }
        }
    }


    /**
     * Determines the orientation of the bars.
     *
     * @return <code>true</code> if bars extend along the x axis, false otherwise
     */
    private boolean isVerticalBar() {
        // Spacing 0 means horizontal bars that extend along x. Any other value gives vertical
        // columns.
        return chart.getSpacing() == 0;
    }

    /**
     * Draws a flat bar.
     */
    private void drawFlatBar(int barsPerGroup, int seriesId, int index,
                             FloatPoint p1, FloatPoint p2, ChartSeries series,
                             RenderContext2 context) {
        FloatRect rect = computeBarRect(barsPerGroup, seriesId, p1, p2);
        BorderLine border = BorderLine.createFromRect(rect);

        NumberFormatter2.applyLabelStyle(border, series.getTrendlineHolder().getItem(index), context.getStyles().getDefaultFonts(), series.getIndex());

        context.getCanvas().addChild(border);

        // add label renderer
        addRenderer(LabelPlacement.forBar(getLabelSet(), index, series, rect, p1, p2));
    }

    // Computes the rectangle of a bar between the given start and end points.
    private FloatRect computeBarRect(int barsPerGroup, int seriesId, FloatPoint p1,
                                     FloatPoint p2) {
        float barOffset = computeBarOffset(barWidth, barsPerGroup, seriesId,
                chart.getOffset(), chart.getCategoryAxis().isReversed());

        // For horizontal bars, x starts at p1 and the group is centred on p2.y. For columns, the
        // group is centred on p2.x and y runs from p2 down to p1.
        float x = isVerticalBar() ? p1.getX() : p2.getX() - barWidth
                * barsPerGroup / 2;
        float y = isVerticalBar() ? p2.getY() + (barWidth * barsPerGroup / 2) - barWidth
                : p1.getY();
        x = isVerticalBar() ? x : x + barOffset;
        // For columns, y is taken as p2.y and the height is p1.y - p2.y. A negative value, which
        // is a bar below the base, gives a negative height.
        y = isVerticalBar() ? y - barOffset : p2.getY();
        float w = isVerticalBar() ? p2.getX() - p1.getX() : barWidth;
        // The width or height can be negative. Callers use that sign to detect downward bars.
        float h = isVerticalBar() ? barWidth : p1.getY() - p2.getY();

        return new FloatRect(x, y, w, h);
    }

    /**
     * Draws a 3D bar.
     */
    private void drawBar3DSegment(int barsPerGroup, int seriesId, int index,
                                  FloatPoint p1, FloatPoint p2, ChartSeries series,
                                  ScatterPlane plane, RenderContext2 context) {
        // Only plain 3-D charts keep side-by-side slots. Every other type puts one bar per slot
        // and separates the series by depth instead.
        barsPerGroup = isPlainType() ? barsPerGroup : 1;
        int depthIndex = isPlainType() ? 0 : seriesId;
        seriesId = isPlainType() ? seriesId : 0;

        Bar3DHelper helper = getOrCreateHelper(plane, series, context, depthIndex);

        FloatRect r1 = computeBarRect(barsPerGroup, seriesId, p1, p2);
        // r1 is mapped into plane coordinates and then back to screen coordinates. The two
        // rectangles form the front and back faces of the box.
        FloatRect r1plane = helper.toPlaneRect(r1);
        FloatRect r2 = helper.toScreenRect(r1plane);

        // a negative extent means the bar points below the axis
        boolean down = isVerticalBar() ? r1.getWidth() < 0 : r1
                .getHeight() < 0;

        // pick the canvas layer the bar is drawn on
        if (isFlatChart() && !down) {
            context.setRoot(new LayoutNode());
        } else if (!isStackedType() && (!down || isPlainType())) {
            // Each (index, seriesId) pair gets its own canvas slot, so the helper can order faces
            // by depth. Example: index 2, seriesId 1 gives slot 5.
            context.setCanvasAt(index + (index + 1) * seriesId,
                    new LayoutNode());
        } else {
            // Downward bars in non-plain charts, and every bar of a stacked chart, share slot 0.
            context.setCanvasAt(0, new LayoutNode());
        }

        if (isFlatChart()) {
            // These must run before the styled draw, because applyRatios reads valuePoints and
            // midPoint for flat charts.
            computeValuePoints(plane, helper);
            updateMidPoint(plane, helper);
        }

        // draw the bar using the specified style
        switch (getChartStyle()) {
            case 1:
            case 2:
                drawBarWithFaces(r1plane, r2, helper, index, down);
                break;
            case 3:
                drawFaces3D(r1plane, r2, helper, index);
                break;
            case 4:
            case 5:
                drawSurfaceBar(r1plane, r2, helper, index, down);
                break;
            default:
                drawBarDefault(r1plane, r2, helper, index);
                break;
        }

        // The group opened by the setCanvas calls above is closed here. Every path through this
        // method has to reach this line.
        context.endLayout();

        // add label renderer
        addRenderer(LabelPlacement
                .forBar(getLabelSet(), index, series, r1plane, helper.projectPoint(p1), helper.projectPoint(p2)));
    }

    /**
     * Draws a bar from its upper and lower faces with cap and side surfaces.
     */
    private void drawBarDefault(FloatRect r1, FloatRect r2,
                                Bar3DHelper helper, int index) {
        BarFace bottomFace = createBottomFace(r1, r2);
        BarFace topFace = createTopFace(r1, r2);
        drawTopBottomFaces(topFace, bottomFace, helper, index);
    }

    private boolean isFlatChart() {
        return (chart.getHeight() == 1)
                || (chart.getHeight() == 2);
    }

    private boolean isPlainType() {
        return (chart.getHeight() == 0);
    }

    private boolean isStackedType() {
        return (chart.getHeight() == 3);
    }


    /**
     * Draws a bar surfaces after applying the face ratios.
     */
    private void drawSurfaceBar(FloatRect r1, FloatRect r2,
                                Bar3DHelper helper, int index, boolean down) {
        BarFace backFace = createBottomFace(r1, r2);
        BarFace frontFace = createTopFace(r1, r2);
        applyRatios(index, down, frontFace, backFace);
        drawTopBottomFaces(frontFace, backFace, helper, index);
    }

    /**
     * Draws a bar from its faces after applying the face ratios.
     */
    private void drawBarWithFaces(FloatRect r1, FloatRect r2,
                                  Bar3DHelper helper, int index,
                                  boolean down) {
        // get lower and upper faces
        BarFace backFace = createTopFace(r1, r2);
        BarFace frontFace = createBottomFace(r1, r2);
        applyRatios(index, down, backFace, frontFace);
        drawFacePair(backFace, frontFace, helper, index);
    }

    // Computes the ratios of both faces relative to the reference points.
    private void applyRatios(int index, boolean down,
                             BarFace backFace, BarFace frontface) {
        // For flat charts the ratios are measured against the projected stack total for this
        // category. Otherwise they use the bar's own faces, swapped when the bar points down.
        FloatPoint zeroPoint = isFlatChart() ? valuePoints[index] : (down ?
                frontface.getRefPoint() : backFace.getRefPoint());

        FloatPoint otherPoint = isFlatChart() ? midPoint : (down ?
                backFace.getRefPoint() : frontface.getRefPoint());

        // If zeroPoint equals otherPoint along the axis, the divisor is 0 and the ratio becomes
        // infinite or NaN.
        float ratioA = this.isVerticalBar() ? (frontface.getRefPoint().getX() - otherPoint
                .getX())
                / (zeroPoint.getX() - otherPoint
                .getX())
                : (frontface.getRefPoint().getY() - otherPoint.getY())
                / (zeroPoint.getY() - otherPoint.getY());
        float ratioB = this.isVerticalBar() ? (backFace.getRefPoint().getX() - otherPoint
                .getX())
                / (zeroPoint.getX() - otherPoint
                .getX())
                : (backFace.getRefPoint().getY() - otherPoint.getY())
                / (zeroPoint.getY() - otherPoint.getY());
        frontface.setRatio(ratioA);
        backFace.setRatio(ratioB);
    }

    /**
     * Draws the specified bar faces and its surface.
     */
    private void drawFacePair(BarFace backFace, BarFace frontFace,
                              Bar3DHelper helper, int index) {
        FloatRect rect1 = backFace.getBounds();
        FloatRect rect2 = frontFace.getBounds();
        helper.addFaces(rect1, rect2, index, isVerticalBar());
        // The face pair is treated as flipped when corner B lies before A on x (for horizontal
        // bars) or before C on y (for columns). In that case the back rectangle receives the
        // surface.
        int face = isVerticalBar()
                ? (backFace.getCornerB().getX() < backFace.getCornerA().getX()
                || frontFace.getCornerB().getX() < frontFace.getCornerA().getX()) ? 1 : 0
                : (backFace.getCornerB().getY() < backFace.getCornerC().getY()
                || frontFace.getCornerB().getY() < frontFace.getCornerC().getY()) ? 1 : 0;
        FloatRect surface = face != 0 ? rect1
                : rect2;
        helper.setFace(surface, index);
    }

    /**
     * Draws a bar from its top and bottom faces without applying ratios.
     */
    private void drawFaces3D(FloatRect r1, FloatRect r2,
                             Bar3DHelper helper, int index) {
        BarFace bottomFace = createBottomFace(r1, r2);
        BarFace topFace = createTopFace(r1, r2);
        drawFacePair(topFace, bottomFace, helper, index);
    }

    /**
     * Creates a bottom face for bar coordinates.
     */
    private BarFace createBottomFace(FloatRect r1, FloatRect r2) {
        return isVerticalBar() ? new BarFace(
                new FloatPoint(r1.getMinX(), r1.getMinY()),
                new FloatPoint(r1.getMinX(), r1.getMaxY()),
                new FloatPoint(r2.getMinX(), r2.getMaxY()),
                new FloatPoint(r2.getMinX(), r2.getMinY())) : new BarFace(
                new FloatPoint(r2.getMinX(), r2.getMaxY()),
                new FloatPoint(r1.getMinX(), r1.getMaxY()),
                new FloatPoint(r1.getMaxX(), r1.getMaxY()),
                new FloatPoint(r2.getMaxX(), r2.getMaxY()));
    }

    /**
     * Creates a top face for bar coordinates.
     */
    private BarFace createTopFace(FloatRect r1, FloatRect r2) {
        return isVerticalBar() ? new BarFace(
                new FloatPoint(r1.getMaxX(), r1.getMinY()),
                new FloatPoint(r1.getMaxX(), r1.getMaxY()),
                new FloatPoint(r2.getMaxX(), r2.getMaxY()),
                new FloatPoint(r2.getMaxX(), r2.getMinY()))
                : new BarFace(new FloatPoint(r2.getMinX(), r2.getMinY()),
                new FloatPoint(r1.getMinX(), r1.getMinY()),
                new FloatPoint(r1.getMaxX(), r1.getMinY()),
                new FloatPoint(r2.getMaxX(), r2.getMinY()));
    }

    /**
     * Draws the cap and side surfaces of a bar.
     * Which faces receive them depends on how the faces are oriented.
     **/
    private void drawTopBottomFaces(BarFace topFace, BarFace bottomFace,
                                    Bar3DHelper helper, int index) {
        FloatPoint[] a = isVerticalBar() ? new FloatPoint[]{topFace.getCornerA(),
                topFace.getCornerB(), bottomFace.getCornerB(),
                bottomFace.getCornerA()} : new FloatPoint[]{topFace.getCornerC(),
                topFace.getCornerB(), bottomFace.getCornerB(),
                bottomFace.getCornerC()};
        FloatPoint[] b = isVerticalBar() ? new FloatPoint[]{topFace.getCornerD(),
                topFace.getCornerC(), bottomFace.getCornerC(),
                bottomFace.getCornerD()} : new FloatPoint[]{topFace.getCornerD(),
                topFace.getCornerA(), bottomFace.getCornerA(),
                bottomFace.getCornerD()};
        FloatPoint[] c = isVerticalBar() ? new FloatPoint[]{topFace.getCornerC(),
                topFace.getCornerB(), bottomFace.getCornerB(),
                bottomFace.getCornerC()} : new FloatPoint[]{topFace.getCornerD(),
                topFace.getCornerC(), bottomFace.getCornerC(),
                bottomFace.getCornerD()};
        // choose the face that receives the cap surface
        int f = isVerticalBar()
                ? (topFace.getCornerB().getX() < topFace.getCornerA().getX()
                || bottomFace.getCornerB().getX() < bottomFace.getCornerA().getX()) ? 1 : 0
                : (topFace.getCornerB().getY() < topFace.getCornerC().getY()
                || bottomFace.getCornerB().getY() < bottomFace.getCornerC().getY()) ? 1 : 0;
        // The cap goes on the flipped face, with a shade value of 50.
        helper.addSurface(f != 0 ? topFace
                .getFacePoints() : bottomFace
                .getFacePoints(), true, index, 50.0F);

        // choose the side surface from the orientation of the faces
        int rb = isVerticalBar()
                ? (topFace.getCornerB().getY() > topFace.getCornerA().getY()
                || bottomFace.getCornerB().getY() > bottomFace.getCornerA().getY()) ? 1 : 0
                : (topFace.getCornerB().getX() < topFace.getCornerC().getX()
                || bottomFace.getCornerB().getX() < bottomFace.getCornerC().getX()) ? 1 : 0;
        // The side picked from the face orientation uses shade 25, and the fixed side below uses
        // 100.
        helper.addSurface(rb != 0 ? a : b,
                false, index, 25.0F);

        // bar always draws a side surface
        helper.addSurface(c, false, index, 100.0F);
    }

    /**
     * Updates the mid point from the plane's origin point projected by the
     * helper.
     */
    private void updateMidPoint(Geometry plane, Bar3DHelper helper) {
        FloatPoint zeroPoint = plane.getPoint();
        FloatPoint p1 = helper.projectPoint(zeroPoint);
        FloatPoint p2 = helper.unprojectPoint(p1);
        midPoint = new FloatPoint((p1.getX() + p2.getX()) / 2,
                (p1.getY() + p2.getY()) / 2);
    }

    /**
     * Computes the projected value points from the first series.
     * This is only done once.
     */
    private void computeValuePoints(Geometry plane, Bar3DHelper helper) {
        // The value points are built once, from the first helper used. A later change to chart
        // data or to the projection leaves them unchanged.
        if (valuePoints != null) {
            return;
        }

        float[] max = NumberFormatter2.sumSeriesValues(chart);
        valuePoints = new FloatPoint[max.length];
        // Only the first series supplies x positions. It must hold at least as many values as
        // sumSeriesValues returns.
        ChartSeries series = (ChartSeries) chart.getSeries().get(0);

        for (int i = 0; i < max.length; i++) {
            Column v = series.getValues().getPage(i);
            // Height 1 normalises every total to 1, while height 2 uses the summed value of each
            // category.
            float m = chart.getHeight() == 1 ? 1
                    : max[i];
            FloatPoint p1 = plane.createPoint(v.getWidth(), m);
            FloatPoint p2 = helper.projectPoint(p1);
            FloatPoint p3 = helper.unprojectPoint(p2);
            // The value point is the midpoint of the front and back projections, which is the
            // depth centre of the stack top.
            valuePoints[i] = new FloatPoint((p2.getX() + p3.getX()) / 2,
                    (p2.getY() + p3.getY()) / 2);
        }
    }

    /**
     * Returns a 3D helper object that supports drawing various 3D shapes.
     */
    private Bar3DHelper getOrCreateHelper(ScatterPlane plane, ChartSeries series,
                                     RenderContext2 context, int seriesId) {
        // Helpers are cached per data-label key. Series that share that key also share the helper
        // along with its first depth index and plane.
        Bar3DHelper helper = (Bar3DHelper) helperCache.get(series.getIndex());
        if (helper == null) {
            helper = new Bar3DHelper(plane, series, context, seriesId,
                    getDepth());
            helperCache.put(series.getIndex(), helper);
        }
        return helper;
    }


    private static FloatPoint[] createBaseOrigins(SeriesChart barChart, ColumnPlane plane) {
        int i = 0;
        // The array is indexed by category in layoutBars, so it is sized to cover the largest
        // point count of any series.
        int count = barChart.getSeriesCount();
        for (int k = 0; k < barChart.getSeries().size(); k++) {
            count = Math.max(count, ((ChartSeries) barChart.getSeries().get(k)).computePointCount());
        }
        FloatPoint[] b = new FloatPoint[count];

        // get the origin point at the base value
        FloatPoint origin = plane
                .createPoint(barChart.getFirst().getChart().getBaseValue(),
                        0);
        for (int j = i; j < b.length; j++) {
            b[i++] = origin;
        }

        return b;
    }
}
