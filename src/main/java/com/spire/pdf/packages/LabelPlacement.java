/*
 * Works out where one chart data label sits and builds the layout node that draws it. The static
 * factories for generic points, bars, bubbles and pie slices all go through buildLabel. buildLabel
 * looks up the label properties and lays out the text, adding a series marker beside it when the
 * series name is shown. It then creates the instance, moves the label so its bounds start at the
 * origin, and either applies a manual-layout translation or a placement chosen by chart type.
 * Every move goes through a matrix that updates the node transform and labelBounds together, so
 * later clamping, attaching and leader-line drawing see the current position.
 */
package com.spire.pdf.packages;

public class LabelPlacement {
    /**
     * Rectangle of the plotted element the label belongs to. It is the bar rectangle, the bubble's
     * bounding square, the shrunk pie bounds, or FloatRect.EMPTY for labels from createLabels.
     */
    private FloatRect elementBounds;
    /**
     * Current label rectangle. It is always changed together with labelNode's transform, by the
     * same matrix, so the two never drift apart.
     */
    private FloatRect labelBounds;
    private ChartContext context;
    private LayoutNode labelNode;
    /**
     * NaN means the angle has not been computed yet; getAngle fills it on first use and then
     * returns the cached value.
     */
    private double angle = Double.NaN;
    /**
     * Set only by getLeaderPoint, when LeaderIntersector reports no intersection.
     */
    private boolean outOfView;
    private DataLabelProperties dataLabel;
    /**
     * For bars these are the two ends along the value axis. For pies basePoint is the arc's
     * center, or the inner-ring point for doughnuts, and endPoint is the outer point at the
     * slice's mid angle.
     */
    private FloatPoint basePoint;
    private FloatPoint endPoint;
    private double startAngle;
    private double sweepAngle;
    private boolean leaderLinesShown;

    public FloatRect getElementBounds() {
        return elementBounds;
    }

    /**
     * i walks the data points and j walks dstPoints and result, so dstPoints must hold positions
     * only for points whose category and value both exist. Example: if point 1 is missing, i=0
     * uses dstPoints[0], i=1 is skipped, and i=2 fills result[1] from dstPoints[1]. The loop stops
     * at dstPoints.length, so trailing slots stay null, and buildLabel can also return null.
     */
    public static LabelPlacement[] createLabels(ChartContext context, ChartSeries series, FloatPoint[] dstPoints) {
        LabelPlacement[] result = new LabelPlacement[dstPoints.length];
        int i = 0;
        int j = 0;
        while (i < dstPoints.length) {
            AbstractTextItem x = series.getCategoryValues().getPage(i);
            AbstractTextItem y = series.getValues().getPage(i);
            if (x == null || y == null) {
                ++i;
                continue;
            }
            // An empty element rectangle with base and end equal to the point makes every
            // placement relative to that single point.
            result[j] =
                    buildLabel(context, series, i, FloatRect.EMPTY, dstPoints[j], dstPoints[j], 0, 0);
            ++j;
            ++i;
        }
        return result;
    }

    /**
     * Grows elementBounds by the label offset on each side and finds the point at getAngle on that
     * larger ellipse. It then pushes the label centre out by half the label's width and height, so
     * that a centred label (setPosition with alignment 0) sits beside the ellipse rather than over
     * it.
     */
    private FloatPoint computeLeaderAnchor() {
        FloatRect r = new FloatRect(elementBounds.getX() - getLabelOffset(),
                elementBounds.getY() - getLabelOffset(),
                elementBounds.getWidth() + 2 * getLabelOffset(),
                elementBounds.getHeight() + 2 * getLabelOffset());
        FloatPoint p = new ArcSegment(r, 0, getAngle()).getEnd();
        // Rotating by 90 degrees splits the circle into the halves tested below. On the boundaries
        // (0 or 180 for dx, 90 or 270 for dy) that offset stays 0. Example: angle 0 gives ang 90,
        // so dx = +width/2 and dy = 0.
        double ang = MathUtil3.normalizeAngle(getAngle() + 90);
        float dx = 0;
        float dy = 0;
        if (ang > 0 && ang < 180) {
            dx = labelBounds.getWidth() / 2;
        } else if (ang > 180 && ang < 360) {
            dx = -labelBounds.getWidth() / 2;
        }
        if (ang >= 0 && ang < 90 || ang > 270 && ang <= 360) {
            dy = -labelBounds.getHeight() / 2;
        } else if (ang > 90 && ang < 270) {
            dy = labelBounds.getHeight() / 2;
        }
        return new FloatPoint(p.getX() + dx, p.getY() + dy);
    }

    public void refresh() {
        clampToBounds();
        attachTo(getPlotArea().getCanvas());
    }

    private static LayoutNode buildLabelNode(Chart chart, ChartSeries series, int dptIndex,
                                             RenderContext2 context) {
        // With exactly one chart and one series the marker uses the per-point format; otherwise it
        // uses the series data-label format.
        boolean singleSeries =
                chart.getPlotArea().getCharts().size() == 1 && chart.getSeries().size() == 1;
        SeriesPoints format = singleSeries ? series.getTrendlineHolder().getPointFormat(dptIndex) : series.getDataLabels();
        float scale = context.getStyles().scale;
        // Marker size is 1.2 scale units; for example, scale 10 gives a 12x12 box.
        float labelSize = 1.2f * scale;
        FloatRect bounds = new FloatRect(0, 0, labelSize, labelSize);
        // Types 2, 3, 5 and 6 get a line-and-marker sample three marker sizes long. Type 4 gets a
        // centred marker. Types 7, 8, 9 and 12 take their marker from the point index, and type 15
        // reads chart property 17 for its 3D marker. All other types take their marker from the
        // series index.
        switch (chart.getType()) {
            case 2:
            case 3:
            case 5:
            case 6:
                return SeriesMarkerFactory.createLineAndMarker(true, true, series.getIndex(),
                        format,
                        FloatPoint.zero(),
                        new FloatPoint(3 * labelSize, 0),
                        new FloatPoint(1.5f * labelSize, 0), context);
            case 4:
                return SeriesMarkerFactory.createCenterMarker(dptIndex, format, FloatPoint.zero(),
                        context);
            case 7:
            case 8:
            case 9:
            case 12:
                return SeriesMarkerFactory.createMarker(dptIndex, format, bounds, context);
            case 15:
                return SeriesMarkerFactory.create3DMarker(dptIndex,
                        (Boolean) chart.getProperties().get(17), format,
                        bounds, context);
            default:
                return SeriesMarkerFactory.createMarker(series.getIndex(), format, bounds,
                        context);
        }
    }

    /**
     * Needs at least two points. The line is skipped when getAngleBetween exceeds 90 degrees. That
     * value is the absolute difference between the heading from start toward the arc centre and
     * the heading from end toward start, and it is not wrapped into 0..180.
     */
    private void drawLeaderLine(ArcSegment arc, FloatPoint... p) {
        if (p.length < 2) {
            return;
        }
        FloatPoint start = p[0];
        FloatPoint end = p[1];
        if (getAngleBetween(arc, start, end) > 90) {
            return;
        }
        BorderLine path;
        // Open polyline (false) through all the given points, styled with the label's outline
        // format. It is added to the plot-area canvas, not to labelNode, so later label transforms
        // do not move it.
        path = BorderLine.createPolygon(p, false);
        NumberFormatter2.applyShapeStyle(path, dataLabel.getOutlineFormat(), null,
                getPlotArea().getStyles().getLinks(), dataLabel.getSize());
        getPlotArea().getCanvas().addChild(path);
    }

    public void applyTransform(LayoutPolicy m) {
        // Concatenating m onto the node and mapping labelBounds with the same m is what keeps
        // bounds and drawing in step; setPosition repeats this pair.
        if (labelNode != null) {
            if (labelNode.getTransform() == null) {
                labelNode.setTransform(new LayoutPolicy());
            }
            labelNode.getTransform().concatenate(m);
            labelBounds = m.transformRect(labelBounds);
        }
    }

    private void applyDefaultPosition(int defaultPos) {
        // Position 0 means "use the chart's default". Positions map to alignments: 1 gives 4
        // (below), 3 gives 0 (centred), 6 gives 1 (left) and 9 gives 3 (above); anything else
        // gives 2 (right). Example: a line chart calls this with 8, so position 0 falls to the
        // default branch and the label goes right of basePoint.
        int pos = dataLabel.getPosition() == 0 ? defaultPos :
                dataLabel.getPosition();
        switch (pos) {
            case 1:
                setPosition(basePoint, 4);
                break;
            case 3:
                setPosition(basePoint, 0);
                break;
            case 6:
                setPosition(basePoint, 1);
                break;
            case 9:
                setPosition(basePoint, 3);
                break;
            default:
                setPosition(basePoint, 2);
                break;
        }
    }

    private FloatPoint getMidpoint() {
        return new FloatPoint((basePoint.getX() + endPoint.getX()) / 2,
                (basePoint.getY() + endPoint.getY()) / 2);
    }

    public float getLabelOffset() {
        // The gap scales with the style scale; for example, scale 2 gives a 3-unit gap between the
        // anchor point and the label.
        return 1.5f * getPlotArea().getStyles().scale;
    }

    public float getHalfWidth() {
        return elementBounds.getWidth() / 2;
    }

    public void attachTo(LayoutNode dstContainer) {
        if (labelNode != null && dstContainer != null) {
            dstContainer.addChild(labelNode);
        }
    }

    /**
     * Used for chart type 15. Each case anchors on an edge of elementBounds and picks an alignment
     * that puts the label outside that edge. Position 6 uses the left edge with alignment 1, 8 the
     * right edge with 2, 1 the max-Y edge with 4, and 9 the min-Y edge with 3; anything else
     * centres the label.
     */
    private void positionOutside() {
        FloatPoint pos;
        int alignment;
        switch (dataLabel.getPosition()) {
            case 6:
                pos = new FloatPoint(elementBounds.getX(),
                        elementBounds.getY() + elementBounds.getHeight() / 2);
                alignment = 1;
                break;
            case 8:
                pos = new FloatPoint(elementBounds.getMaxX(),
                        elementBounds.getY() + elementBounds.getHeight() / 2);
                alignment = 2;
                break;
            case 1:
                pos = new FloatPoint(elementBounds.getX() + elementBounds.getWidth() / 2,
                        elementBounds.getMaxY());
                alignment = 4;
                break;
            case 9:
                pos = new FloatPoint(elementBounds.getX() + elementBounds.getWidth() / 2,
                        elementBounds.getY());
                alignment = 3;
                break;
            default:
                pos = new FloatPoint(elementBounds.getX() + elementBounds.getWidth() / 2,
                        elementBounds.getY() + elementBounds.getHeight() / 2);
                alignment = 0;
                break;
        }
        setPosition(pos, alignment);
    }

    public static LabelPlacement forBubble(ChartContext context, int dptIndex, ChartSeries series,
                                           BubblePoint bubble) {
        // Bounding square of the bubble circle. Base and end are both the centre, so the midpoint
        // and edge placements are measured from it.
        FloatRect r = new FloatRect(bubble.getCenter().getX() - bubble.getDiameter() / 2,
                bubble.getCenter().getY() - bubble.getDiameter() / 2, bubble.getDiameter(),
                bubble.getDiameter());
        return buildLabel(context, series, dptIndex, r, bubble.getCenter(), bubble.getCenter(), 0,
                0);
    }

    public void clampToBounds() {
        LayoutPolicy m = new LayoutPolicy();
        // labelBounds is in plot-area coordinates; shifting by the metrics origin compares it
        // against a viewport that starts at (0,0) with the chart size.
        m.setTranslation(context.getMetrics().getX(), context.getMetrics().getY());
        FloatRect rect = m.transformRect(labelBounds);
        FloatRect viewport = new FloatRect(FloatPoint.zero(), getPlotArea().getChartSize());
        // All four overflows come from the rectangle before any shift. A label wider than the
        // viewport therefore gets both horizontal corrections, which cancel. Example: viewport
        // width 100 with the label at x 90..120 gives right = 20, so it moves to 70..100. A label
        // at -10..110 gets +10 and then -10, a net of 0.
        float left = rect.getMinX() - viewport.getMinX();
        float right = rect.getMaxX() - viewport.getMaxX();
        float top = rect.getMinY() - viewport.getMinY();
        float bottom = rect.getMaxY() - viewport.getMaxY();
        if (left < 0) {
            translate(-left, 0);
        }
        if (right > 0) {
            translate(-right, 0);
        }
        if (top < 0) {
            translate(0, -top);
        }
        if (bottom > 0) {
            translate(0, -bottom);
        }
    }

    public FloatPoint getCenter() {
        return RectangleUtil.centerOf(elementBounds);
    }

    public double getStartAngle() {
        return startAngle;
    }

    public void translate(float dx, float dy) {
        LayoutPolicy m = new LayoutPolicy();
        m.setTranslation(dx, dy);
        applyTransform(m);
    }

    /**
     * Shrinks elementBounds by half the label size on every side and returns the point at getAngle
     * on that smaller ellipse, so a label centred there stays within the element's box. Example: a
     * 100x100 element and a 20x10 label give an 80x90 ellipse.
     */
    private FloatPoint computeCenteredPosition() {
        FloatRect r = new FloatRect(elementBounds.getX() + labelBounds.getWidth() / 2,
                elementBounds.getY() + labelBounds.getHeight() / 2,
                elementBounds.getWidth() - labelBounds.getWidth(),
                elementBounds.getHeight() - labelBounds.getHeight());
        return new ArcSegment(r, 0, getAngle()).getEnd();
    }

    public static LabelPlacement forBar(ChartContext context, int dptIndex, ChartSeries series,
                                        FloatRect rect,
                                        FloatPoint basePoint, FloatPoint endPoint) {
        return buildLabel(context, series, dptIndex, rect, basePoint, endPoint, 0, 0);
    }

    public void placeLabel(FloatSize dstSize) {
        // Runs only with a manual layout that shows percentages, or when leader lines are enabled.
        if (!(dataLabel.getNumberFormat() != null && dataLabel.isShowPercentage()
                || isLeaderLinesShown())) {
            return;
        }
        // Clamping first makes the leader line end at the label's final, on-screen bounds.
        clampToBounds();
        ArcSegment arc = new ArcSegment(elementBounds, 0, getAngle());
        FloatPoint center = arc.getEnd();
        // The connection height is the label's top plus the text height, measured half a scale
        // unit outside each side. The side nearer to the slice point wins.
        float y = labelBounds.getMinY() + NumberFormatter2.getTextHeight(
                dataLabel.getTextProperties(), getPlotArea(), false);
        float dx = getPlotArea().getStyles().scale / 2;
        FloatPoint leftPoint = new FloatPoint(labelBounds.getMinX() - dx, y);
        FloatPoint rightPoint = new FloatPoint(labelBounds.getMaxX() + dx, y);
        boolean left = GeometryUtils.pointDistance(center, leftPoint)
                < GeometryUtils.pointDistance(center, rightPoint);
        float x = left ? leftPoint.getX() : rightPoint.getX();
        // p1 is a further dx outward and p2 lies on the label edge. Example: scale 2 gives dx 1,
        // so with minX 50 on the left side, p1.x is 48 and p2.x is 50.
        FloatPoint p1 = new FloatPoint(x + (left ? -dx : dx),
                leftPoint.getY());
        FloatPoint p2 = new FloatPoint(x + (left ? dx : -dx), leftPoint.getY());
        // If the bend at p1 between the slice point and p2 would be under 90 degrees, a straight
        // line to the midpoint of the label's top or bottom edge is drawn instead. Equal distances
        // choose the top edge.
        if (isSharpAngle(center, p1, p2)) {
            FloatPoint top = new FloatPoint(labelBounds.getMinX() + labelBounds.getWidth() / 2,
                    labelBounds.getMinY());
            FloatPoint bottom = new FloatPoint(labelBounds.getMinX() + labelBounds.getWidth() / 2,
                    labelBounds.getMaxY());
            float topDist = GeometryUtils.pointDistance(center, top);
            float bottomDist = GeometryUtils.pointDistance(center, bottom);
            FloatPoint nearest = topDist > bottomDist ? bottom : top;
            drawLeaderLine(arc, center, nearest);
        } else {
            drawLeaderLine(arc, center, p1, p2);
        }
    }

    public float getHalfHeight() {
        return elementBounds.getHeight() / 2;
    }

    public double getSweepAngle() {
        return sweepAngle;
    }

    public boolean isOutOfView() {
        return outOfView;
    }

    /**
     * Both arcs sweep half the slice, so their end points lie at the slice's mid angle. Example:
     * start 30 and sweep 60 put the ends, and the normalized angle, at 60 degrees.
     */
    public static LabelPlacement forPie(ChartContext context, int dptIndex, ChartSeries series,
                                        FloatRect pieBounds, FloatRect innerBounds,
                                        double startAngle, double sweepAngle) {
        ArcSegment arc = new ArcSegment(pieBounds, startAngle, sweepAngle / 2);
        FloatPoint basePoint = arc.getCenter();
        FloatPoint endPoint = arc.getEnd();
        // For a doughnut (non-empty inner bounds), basePoint moves to the inner ellipse at the mid
        // angle, so getMidpoint lands inside the ring.
        if (!innerBounds.isEmpty()) {
            arc = new ArcSegment(innerBounds, startAngle, sweepAngle / 2);
            basePoint = arc.getEnd();
        }
        double angle = MathUtil3.normalizeAngle(startAngle + sweepAngle / 2);
        pieBounds = PieSliceRenderer.shrinkBounds(pieBounds, angle);
        return buildLabel(context, series, dptIndex, pieBounds, basePoint, endPoint, startAngle,
                sweepAngle);
    }

    private RenderContext2 getPlotArea() {
        return context.getRenderContext();
    }

    public void setLeaderLinesShown(boolean leaderLinesShown) {
        this.leaderLinesShown = leaderLinesShown;
    }

    private static double getAngleBetween(ArcSegment arc, FloatPoint start, FloatPoint end) {
        double v1 = Math.atan2(arc.getCenter().getY() - start.getY(),
                arc.getCenter().getX() - start.getX());
        double v2 = Math.atan2(start.getY() - end.getY(), start.getX() - end.getX());
        double value = Math.abs(v1 - v2);
        return MathUtil3.toDegrees(value);
    }

    public boolean isLeaderLinesShown() {
        return leaderLinesShown;
    }

    private void applyChartLayout(Chart chart) {
        // With a manual layout, the label is first moved to the origin of the rectangle that
        // NumberFormatter2 computes over the whole chart size.
        if (dataLabel.getNumberFormat() != null) {
            FloatRect rect = NumberFormatter2.computeLayoutRect(
                    new FloatRect(FloatPoint.zero(), getPlotArea().getChartSize()),
                    dataLabel.getNumberFormat(), getPlotArea());
            translate(rect.getX(), rect.getY());
        }
        if (dataLabel.getNumberFormat() != null && !dataLabel.getNumberFormat().isValid() && (
                dataLabel.getNumberFormat().getStartIndex() == 0
                        || dataLabel.getNumberFormat().getThickness() == 0)) {
            return;
        }
        // Types 10 and 11 use bar placement, 2 to 6 default to position 8, 7, 8, 9 and 12 use pie
        // placement, and 0 and 1 default to position 3. Type 15 is placed outside the element. Any
        // other type gets no placement, so the label stays where buildLabel and any layout
        // translation put it.
        switch (chart.getType()) {
            case 10:
            case 11:
                positionBarLabel((SeriesChart) chart);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                applyDefaultPosition(8);
                break;
            case 7:
            case 8:
            case 9:
            case 12:
                positionPieLabel(chart);
                break;
            case 0:
            case 1:
                applyDefaultPosition(3);
                break;
            case 15:
                positionOutside();
                break;
        }
    }

    public double getAngle() {
        if (Double.isNaN(angle)) {
            // The mid angle depends on elementBounds as well as on the start and sweep angles, and
            // each of these is only set by the constructor.
            angle = PieSliceRenderer.getMedianAngle(startAngle, sweepAngle, elementBounds);
        }
        return angle;
    }

    /**
     * Angle at cp between the rays to p1 and p2, in degrees, folded into 0..180. Example: 300
     * folds to 60, which is sharp; 270 folds to 90, which is not.
     */
    private static boolean isSharpAngle(FloatPoint p1, FloatPoint cp, FloatPoint p2) {
        double value1 = Math.atan2(p1.getY() - cp.getY(), p1.getX() - cp.getX());
        double value2 = Math.atan2(p2.getY() - cp.getY(), p2.getX() - cp.getX());
        double value3 = MathUtil3.toDegrees(value1 - value2);
        double angle = MathUtil3.normalizeAngle(value3);
        if (angle > 180) {
            angle = 360 - angle;
        }
        return angle < 90;
    }

    public FloatRect getLabelBounds() {
        return labelBounds;
    }

    private void positionPieLabel(Chart chart) {
        FloatPoint pos;
        // Doughnuts (type 9) always use the midpoint between the inner and outer arcs, whatever
        // position is requested.
        boolean isDoughnut = chart.getType() == 9;
        if (dataLabel.getNumberFormat() == null) {
            int position = isDoughnut ? 3 : dataLabel.getPosition();
            switch (position) {
                case 3:
                    pos = getMidpoint();
                    break;
                case 5:
                    pos = computeCenteredPosition();
                    break;
                case 7:
                    pos = computeLeaderAnchor();
                    break;
                default:
                    pos = getLeaderPoint();
                    break;
            }

        } else {
            pos = isDoughnut ? getMidpoint() : computeLeaderAnchor();
        }
        // Every pie case centres the label on the chosen point.
        setPosition(pos, 0);
    }

    private static ErrorMessages32 createLabelInfo(DataLabelProperties dataLabel,
                                                   RenderContext2 context) {
        // Lays the text out with the chart space's text properties and paragraph style as
        // defaults, passing the chart width as the width argument.
        return ErrorMessages32.layoutText(dataLabel.getTextFormat(), dataLabel.getTextProperties(),
                dataLabel.getFillFormat(), context.getChartSpace().getTextProperties().getTextProperties(),
                context.getChartSpace().getTextProperties().getParagraphStyle(), context.getChartSize().getWidth(), context,
                context.getStyles().getFontCache(), true);
    }

    private static LabelPlacement buildLabel(ChartContext context, ChartSeries series, int dptIndex,
                                             FloatRect elementRect, FloatPoint basePoint,
                                             FloatPoint endPoint, double startAngle, double sweepAngle) {
        // Can return null here, so each factory and createLabels' result array may hold nulls.
        DataLabelProperties dataLabelProperties = findDataLabel(context.getChart(), series, dptIndex);
        if (dataLabelProperties == null || dataLabelProperties.isVisible()) {
            return null;
        }
        LayoutNode labelNode = new LayoutNode();
        labelNode.setTransform(new LayoutPolicy());
        ErrorMessages32 labelInfo = createLabelInfo(dataLabelProperties, context.getRenderContext());
        labelNode.addChild(labelInfo.getNode());
        BoundsCalculator renderer;
        renderer = new BoundsCalculator();
        FloatRect bounds = renderer.computeBounds(labelInfo.getNode());
        // The series marker goes at the left. The text moves right by the marker's width plus one
        // scale unit, and the marker moves down so that its bottom lines up with the text bottom.
        // Example: text height 14, marker height 6 and bounds.y 0 give a marker y of 8.
        if (dataLabelProperties.isShowSeriesName()) {
            LayoutNode nameNode = buildLabelNode(context.getChart(), series, dptIndex,
                    context.getRenderContext());
            FloatRect nameRect = renderer.computeBounds(nameNode);
            float x = nameRect.getMaxX() + context.getRenderContext().getStyles().scale;
            labelInfo.getNode().getTransform().setTranslation(x, 0);
            labelNode.addChild(nameNode);
            nameNode.setTransform(new LayoutPolicy());
            float y = bounds.getY() + (labelInfo.getBounds().getHeight() - nameRect.getHeight());
            nameNode.getTransform().setTranslation(0, y);
            bounds = renderer.computeBounds(labelNode);
        }
        LabelPlacement labelPlacement;
        labelPlacement = new LabelPlacement(context, dataLabelProperties, labelNode, bounds,
                elementRect, basePoint, endPoint, startAngle, sweepAngle);
        // Moves the label so its bounds start at (0,0). Later placements add their offsets to
        // this, so labelBounds then holds the label's true position.
        labelPlacement.translate(-bounds.getX(), -bounds.getY());
        if (dataLabelProperties.getNumberFormat() != null && !dataLabelProperties.getNumberFormat().isValid() && (
                dataLabelProperties.getNumberFormat().getStartIndex() == 0
                        || dataLabelProperties.getNumberFormat().getThickness() == 0)) {
            // Places the label at fractions of the chart size, minus the plot-area origin to
            // convert to plot-area coordinates. Example: chart width 400, getMaximum 0.25 and
            // metrics x 20 give x = 80.
            float x = labelPlacement.getPlotArea().getChartSize().getWidth() * (float) dataLabelProperties.getNumberFormat().getMaximum() - context.getMetrics().getX();
            float y = labelPlacement.getPlotArea().getChartSize().getHeight() * (float) dataLabelProperties.getNumberFormat().getMean() - context.getMetrics().getY();
            labelPlacement.translate(x, y);
        } else {
            labelPlacement.applyChartLayout(context.getChart());
        }
        return labelPlacement;
    }

    // Alignment 0 centers the label on the point; 1 and 2 offset it horizontally, 3 and 4 vertically.
    public LayoutPolicy getPositionTransform(FloatPoint dstPoint, int alignment) {
        // Returns a pure translation, which is combined with the label's current transform.
        // Example: alignment 2, point (100,50), a 40x10 label and offset 3 give (103,45).
        LayoutPolicy transform = new LayoutPolicy();
        // Every case below adds a label-size offset to dstPoint.
        transform.setTranslation(dstPoint.getX(), dstPoint.getY());
        // Any other alignment keeps the plain dstPoint translation, which puts the label's
        // top-left corner on the point.
        switch (alignment) {
            case 1:
                transform.setTranslation(dstPoint.getX() - (labelBounds.getWidth() + getLabelOffset()),
                        dstPoint.getY() - labelBounds.getHeight() / 2);
                break;
            case 3:
                transform.setTranslation(dstPoint.getX() - labelBounds.getWidth() / 2,
                        dstPoint.getY() - (labelBounds.getHeight() + getLabelOffset()));
                break;
            case 2:
                transform.setTranslation(dstPoint.getX() + getLabelOffset(), dstPoint.getY() - labelBounds.getHeight() / 2);
                break;
            case 4:
                transform.setTranslation(dstPoint.getX() - labelBounds.getWidth() / 2, dstPoint.getY() + getLabelOffset());
                break;
            case 0:
                transform.setTranslation(dstPoint.getX() - labelBounds.getWidth() / 2, dstPoint.getY() - labelBounds.getHeight() / 2);
                break;
        }
        return transform;
    }

    private FloatPoint getLeaderPoint() {
        FloatPoint endP = null;
        FloatPoint startP = null;
        // One-element arrays act as output slots for LeaderIntersector.intersect; both start
        // holding null.
        FloatPoint[] p = new FloatPoint[]{endP};
        FloatPoint[] p2 = new FloatPoint[]{startP};
        boolean noIntersection = !LeaderIntersector.intersect(this, p, p2);
        endP = p[0];
        startP = p2[0];
        // Without an intersection the label is flagged out of view and placed at the second output
        // instead of the first.
        if (noIntersection) {
            outOfView = true;
            return startP;
        }
        return endP;
    }

    private void setPosition(FloatPoint dstPoint, int alignment) {
        LayoutPolicy m = getPositionTransform(dstPoint, alignment);
        // Adds to the transform rather than replacing it, so this placement builds on buildLabel's
        // move to the origin and on any layout translation.
        labelNode.getTransform().concatenate(m);
        labelBounds = m.transformRect(labelBounds);
    }

    private static DataLabelProperties findDataLabel(Chart chart, ChartSeries series, int dptIndex) {
        DataLabelProperties dataLabel = null;
        // When the series has its own label collection, it is the only source; chart-level
        // defaults are read only when getCategories() is null. A null label at that index does not
        // fall back to the chart defaults.
        if (series.getCategories() != null) {
            dataLabel = series.getCategories().getLabelAt(dptIndex);
        } else {
            if (chart.getDefaultLabels() != null) {
                dataLabel = chart.getDefaultLabels().getLabelAt(dptIndex);
            }
        }
        if (dataLabel != null) {
            // Called on every lookup, so the properties' text is set up for this series each time
            // a label is built.
            dataLabel.initLabelText(series);
        }
        return dataLabel;
    }

    private static int flipPosition(FloatRect bounds, boolean vertical, int position) {

        // A negative extent along the bar's axis means the bar runs the other way. Alignments 1
        // and 2 swap, and 3 and 4 swap. Example: a vertical bar of height -30 turns alignment 3
        // into 4.
        if (vertical && bounds.getHeight() < 0 || !vertical
                && bounds.getWidth() < 0) {
            switch (position) {
                case 1:
                    return 2;
                case 2:
                    return 1;
                case 3:
                    return 4;
                case 4:
                    return 3;
                default:
                    return position;
            }
        } else {
            return position;
        }

    }

    private LabelPlacement(ChartContext context, DataLabelProperties dataLabel,
                           LayoutNode labelNode,
                           FloatRect labelBounds, FloatRect elementRect, FloatPoint basePoint,
                           FloatPoint endPoint, double startAngle, double sweepAngle) {
        this.dataLabel = dataLabel;
        this.labelNode = labelNode;
        this.labelBounds = labelBounds;
        this.context = context;
        elementBounds = elementRect;
        this.basePoint = basePoint;
        this.endPoint = endPoint;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    private void positionBarLabel(SeriesChart chart) {
        FloatPoint pos;
        int alignment = 0;
        // Orientation comes from getSpacing() == 1 and stacking from getHeight() being 1 or 2;
        // both values are used as the chart reports them.
        boolean isVertical = chart.getSpacing() == 1;
        boolean isStacked = chart.getHeight() == 1 || chart.getHeight() == 2;
        switch (dataLabel.getPosition()) {
            case 3:
                pos = new FloatPoint(elementBounds.getX() + elementBounds.getWidth() / 2,
                        elementBounds.getY() + elementBounds.getHeight() / 2);
                alignment = 0;
                break;
            // Position 4 anchors at basePoint along the bar's axis and centres the label across
            // it. Position 5 does the same at endPoint with the opposite alignment. Both are
            // flipped for bars with negative extent.
            case 4:
                pos = new FloatPoint(
                        isVertical ? elementBounds.getX() + elementBounds.getWidth() / 2 : basePoint.getX(),
                        isVertical ? basePoint.getY() : elementBounds.getY() + elementBounds.getHeight() / 2);
                alignment = isVertical ? 3 : 2;
                alignment = flipPosition(elementBounds, isVertical, alignment);
                break;
            case 5:
                pos = new FloatPoint(
                        isVertical ? elementBounds.getX() + elementBounds.getWidth() / 2 : endPoint.getX(),
                        isVertical ? endPoint.getY() : elementBounds.getY() + elementBounds.getHeight() / 2);
                alignment = isVertical ? 4 : 1;
                alignment = flipPosition(elementBounds, isVertical, alignment);
                break;
            default:
                // Stacked bars centre the label in the bar; other bars put it beyond endPoint.
                if (isStacked) {
                    pos = new FloatPoint(elementBounds.getX() + elementBounds.getWidth() / 2,
                            elementBounds.getY() + elementBounds.getHeight() / 2);
                    alignment = 0;
                } else {
                    pos = new FloatPoint(
                            isVertical ? elementBounds.getX() + elementBounds.getWidth() / 2 : endPoint.getX(),
                            isVertical ? endPoint.getY() : elementBounds.getY() + elementBounds.getHeight() / 2);
                    alignment = isVertical ? 3 : 2;
                    alignment = flipPosition(elementBounds, isVertical, alignment);
                }
                break;
        }

        // For unstacked bars, an anchor closer to the bar's max-Y edge (vertical) or min-X edge
        // (horizontal) than the label height is moved onto that edge. Both checks measure against
        // the label height. Example: maxY 200, anchor y 190 and label height 14 give 10 < 14, so y
        // becomes 200 with alignment 3 when height is not negative.
        if (!isStacked) {
            if (isVertical) {
                if (Math.abs(elementBounds.getMaxY() - pos.getY()) < labelBounds.getHeight()) {
                    pos = new FloatPoint(pos.getX(), elementBounds.getMaxY());
                    alignment = elementBounds.getHeight() < 0 ? 4 : 3;
                }
            } else {
                if (Math.abs(elementBounds.getMinX() - pos.getX()) < labelBounds.getHeight()) {
                    pos = new FloatPoint(elementBounds.getMinX(), pos.getY());
                    alignment = elementBounds.getWidth() < 0 ? 1 : 2;
                }
            }
        }
        setPosition(pos, alignment);
    }
}
