package com.spire.pdf.packages;

/**
 * The plane of a chart group drawn on two axes in two dimensions: it scales the axes to the data
 * the plot area handed them, maps a data point into the plot rectangle, draws the gridlines behind
 * the series (reset) and the axis lines and tick labels over them (clear), and keeps room for the
 * labels at the edges (the insets). A point's x belongs to the group's getValueAxis and its value
 * to getCategoryAxis, the axes ChartPlotter hands them to; the axis lying along the bottom or top
 * maps to the horizontal. A category axis puts category n (counted from 1) in the middle of the
 * n-th of as many equal slots as there are categories.
 */
public class ColumnPlane extends AxisRenderBase {
    protected static final float TICK_LENGTH = 4.0F;

    protected final ChartFormat chartFormat;
    protected final EndpointPair chart;
    protected final Axis xAxis;
    protected final Axis yAxis;
    private AbstractTextItem[] xTicks = new AbstractTextItem[0];
    private AbstractTextItem[] yTicks = new AbstractTextItem[0];
    private double xMin;
    private double xMax = 1.0;
    protected double yMin;
    protected double yMax = 1.0;

    public ColumnPlane(ChartFormat chartFormat, EndpointPair chart, RenderContext2 context, FloatRect targetRect, boolean isInner) {
        super(chart.getCategoryAxis(), chart.getValueAxis(), context, targetRect, isInner);
        this.chartFormat = chartFormat;
        this.chart = chart;
        // x and y name the point's coordinates, not screen directions. x is read on the value axis
        // and y on the category axis, and createPoint swaps them when the value axis is vertical.
        this.xAxis = chart.getValueAxis();
        this.yAxis = chart.getCategoryAxis();
        computeScales();
        clampInsets();
    }

    private static boolean isCategoryAxis(Axis axis) {
        return axis.getAlignment() == 0 || axis.getAlignment() == 2;
    }

    private void computeScales() {
        int categories = ((Chart) chart).getCategoryCount();
        xTicks = ticksOf(xAxis);
        yTicks = ticksOf(yAxis);
        double[] x = rangeOf(xAxis, xTicks, categories);
        double[] y = rangeOf(yAxis, yTicks, categories);
        xMin = x[0];
        xMax = x[1];
        yMin = y[0];
        yMax = y[1];
    }

    private static AbstractTextItem[] ticksOf(Axis axis) {
        AbstractTextItem[] items = axis.getRenderer().getItems();
        if (items.length == 0) {
            return items;
        }
        AbstractTextItem[] ticks = axis.getLayout().generateTicks(items);
        // A null from generateTicks becomes an empty array, so later loops over the ticks need no
        // null check.
        return ticks == null ? new AbstractTextItem[0] : ticks;
    }

    private static double[] rangeOf(Axis axis, AbstractTextItem[] ticks, int categories) {
        if (isCategoryAxis(axis)) {
            // Each category k sits at k, the middle of its slot. With 4 categories the range is
            // 0.5 to 4.5, and category 1 lands at fraction 0.125. No categories count as one.
            return new double[] { 0.5, Math.max(categories, 1) + 0.5 };
        }
        // A tick's getWidth holds its value here. The range needs two ticks rising from first to
        // last; anything else falls back to 0 to 1.
        if (ticks.length >= 2 && ticks[ticks.length - 1].getWidth() > ticks[0].getWidth()) {
            return new double[] { ticks[0].getWidth(), ticks[ticks.length - 1].getWidth() };
        }
        return new double[] { 0.0, 1.0 };
    }

    /** The plot rectangle: the bounds less the room kept for the labels. */
    protected FloatRect plotRect() {
        return new FloatRect(bounds.getX() + getOpacity(), bounds.getY() + getDepth(), getAvailableLength(), getInnerHeight());
    }

    protected static float fraction(double value, double min, double max, boolean reversed) {
        // An empty or inverted range puts every value at the start instead of dividing by zero.
        double f = max > min ? (value - min) / (max - min) : 0.0;
        return (float) (reversed ? 1.0 - f : f);
    }

    /** Where a value of the axis lies along the plot: an x for a horizontal axis, else a y. */
    private float position(Axis axis, double value) {
        FloatRect plot = plotRect();
        boolean isX = axis == xAxis;
        float f = fraction(value, isX ? xMin : yMin, isX ? xMax : yMax, axis.isReversed());
        if (axis.isHorizontal()) {
            return plot.getX() + f * plot.getWidth();
        }
        // Screen y grows downward, so a rising value moves up from the plot's bottom.
        return plot.getBottom() - f * plot.getHeight();
    }

    @Override
    public FloatPoint createPoint(float x, float y) {
        float px = position(xAxis, x);
        float py = position(yAxis, y);
        // px lies along the value axis. When that axis is vertical, px is a screen y and the pair
        // is swapped.
        return xAxis.isHorizontal() ? new FloatPoint(px, py) : new FloatPoint(py, px);
    }

    /** The point where the values start: value 0 (or the nearest end of the value axis) at the first category. */
    @Override
    public FloatPoint getPoint() {
        // Clamps 0 into the y range: 5 to 20 gives 5, and -10 to -2 gives -2.
        double base = Math.max(yMin, Math.min(yMax, 0.0));
        return createPoint((float) xMin, (float) base);
    }

    /** The number of categories (slots) along the category axis. */
    @Override
    public int getCount() {
        // At least one slot, so slotLength never divides by zero.
        return Math.max(((Chart) chart).getCategoryCount(), 1);
    }

    /** The length of one category slot along the category axis. */
    private float slotLength() {
        Axis categoryAxis = xAxis;
        float length = categoryAxis.isHorizontal() ? getAvailableLength() : getInnerHeight();
        return length / getCount();
    }

    /**
     * The width of one bar where barsPerGroup bars share a category: the slot less the gap
     * (gapWidth, in percent of a bar), the bars overlapping by overlap percent of a bar.
     */
    public float computeBarWidth(int barsPerGroup, int gapWidth, int overlap) {
        int bars = Math.max(barsPerGroup, 1);
        // With 3 bars, overlap 0 and gap 150, units is 3 + 1.5 = 4.5, so a 90-point slot gives
        // bars 20 wide. A negative overlap adds space between bars. When units drops to 0 or
        // below, the width is 0.
        float units = bars - (bars - 1) * overlap / 100.0F + gapWidth / 100.0F;
        return units > 0.0F ? slotLength() / units : 0.0F;
    }

    @Override
    public float getGapWidth(int bars, int gapWidth, int overlap) {
        return computeBarWidth(bars, gapWidth, overlap);
    }

    /** The width a series takes in a category: computeBarWidth for count bars. */
    public float computeSlotWidth(int count, int gapWidth, int overlap) {
        return computeBarWidth(count, gapWidth, overlap);
    }

    /** Keeps room at the edges for the tick labels of the axes that show them. */
    @Override
    public void layoutContent() {
        measureLabels(xAxis, xTicks);
        measureLabels(yAxis, yTicks);
    }

    private void measureLabels(Axis axis, AbstractTextItem[] ticks) {
        // A locked axis keeps no room for labels.
        if (axis.isLocked()) {
            return;
        }
        float width = 0.0F;
        for (int i = 0; i < ticks.length; i++) {
            width = Math.max(width, NumberFormatter2.measureText(ticks[i].getText(), axis.getFontSet(), context, false));
        }
        // A horizontal axis needs one label height and a vertical one the widest label; both add
        // the tick length.
        float room = TICK_LENGTH + (axis.isHorizontal() ? NumberFormatter2.getTextHeight(axis.getFontSet(), context, false) : width);
        switch (axis.getAnchor()) {
            case 0:
                // Insets only grow, so two axes on the same edge keep the larger room.
                bottomInset = Math.max(bottomInset, room);
                break;
            case 3:
                topInset = Math.max(topInset, room);
                break;
            case 2:
                rightInset = Math.max(rightInset, room);
                break;
            default:
                leftInset = Math.max(leftInset, room);
                break;
        }
    }

    /** The gridlines of the first axis, behind the series. */
    @Override
    public void layoutAxis() {
        drawGridlines(first);
    }

    /** The gridlines of the second axis, behind the series. */
    @Override
    public void paintContent() {
        drawGridlines(second);
    }

    protected AbstractTextItem[] ticksFor(Axis axis) {
        return axis == xAxis ? xTicks : yTicks;
    }

    /** Tick positions: the values of a value axis, the slot edges of a category axis. */
    protected double[] tickValues(Axis axis) {
        if (isCategoryAxis(axis)) {
            // n categories give n + 1 edges, from 0.5 to n + 0.5, so these lines fall between
            // categories.
            double[] edges = new double[getCount() + 1];
            for (int i = 0; i < edges.length; i++) {
                edges[i] = 0.5 + i;
            }
            return edges;
        }
        AbstractTextItem[] ticks = ticksFor(axis);
        double[] values = new double[ticks.length];
        for (int i = 0; i < ticks.length; i++) {
            values[i] = ticks[i].getWidth();
        }
        return values;
    }

    private void drawGridlines(Axis axis) {
        FloatRect plot = plotRect();
        double[] values = tickValues(axis);
        // With outer bounds set, a line is drawn at every tick. With clip bounds, one is drawn
        // halfway between each pair of neighbouring ticks, so n ticks give n - 1 of those.
        if (axis.getOuterBounds() != null) {
            for (int i = 0; i < values.length; i++) {
                float p = position(axis, values[i]);
                FloatPoint a = axis.isHorizontal() ? new FloatPoint(p, plot.getY()) : new FloatPoint(plot.getX(), p);
                FloatPoint b = axis.isHorizontal() ? new FloatPoint(p, plot.getBottom()) : new FloatPoint(plot.getRight(), p);
                addTick(a, b, axis.getOuterBounds(), true);
            }
        }
        if (axis.getClipBounds() != null) {
            for (int i = 0; i + 1 < values.length; i++) {
                float p = position(axis, (values[i] + values[i + 1]) / 2.0);
                FloatPoint a = axis.isHorizontal() ? new FloatPoint(p, plot.getY()) : new FloatPoint(plot.getX(), p);
                FloatPoint b = axis.isHorizontal() ? new FloatPoint(p, plot.getBottom()) : new FloatPoint(plot.getRight(), p);
                addTick(a, b, axis.getClipBounds(), false);
            }
        }
    }

    /** The first axis's line and tick labels, over the series. */
    @Override
    public LayoutNode createTicks() {
        return drawAxis(first);
    }

    /** The second axis's line and tick labels, over the series. */
    @Override
    public LayoutNode createLabels() {
        return drawAxis(second);
    }

    /** The line along the edge the axis lies on (where the other axis crosses it at its start). */
    private LayoutNode drawAxis(Axis axis) {
        FloatRect plot = plotRect();
        FloatPoint a;
        FloatPoint b;
        switch (axis.getAnchor()) {
            case 0:
                a = new FloatPoint(plot.getX(), plot.getBottom());
                b = new FloatPoint(plot.getRight(), plot.getBottom());
                break;
            case 3:
                a = new FloatPoint(plot.getX(), plot.getY());
                b = new FloatPoint(plot.getRight(), plot.getY());
                break;
            case 2:
                a = new FloatPoint(plot.getRight(), plot.getY());
                b = new FloatPoint(plot.getRight(), plot.getBottom());
                break;
            default:
                a = new FloatPoint(plot.getX(), plot.getY());
                b = new FloatPoint(plot.getX(), plot.getBottom());
                break;
        }
        addLine(a, b, axis.getBounds());
        AbstractTextItem[] ticks = ticksFor(axis);
        for (int i = 0; i < ticks.length; i++) {
            drawValue(ticks[i], axis == second);
        }
        return context.getCanvas();
    }

    /** A tick label, centred on its tick outside the plot, on the side the axis lies on. */
    @Override
    public void drawLabel(AbstractTextItem val, boolean y) {
        Axis axis = y ? second : first;
        // A category label sits at its index plus one, the middle of its slot; a value label sits
        // at its value.
        double value = isCategoryAxis(axis) ? val.getIndex() + 1 : val.getWidth();
        float p = position(axis, value);
        FloatRect plot = plotRect();
        float width = NumberFormatter2.measureText(val.getText(), axis.getFontSet(), context, false);
        float height = NumberFormatter2.getTextHeight(axis.getFontSet(), context, false);
        ErrorMessages32 label = ErrorMessages32.layoutText(NumberFormatter2.fromText(val.getText()), axis.getFontSet(), new BrushHandle(),
                context.getChartSpace().getTextProperties().getTextProperties(),
                context.getChartSpace().getTextProperties().getParagraphStyle(), width + height, context,
                context.getStyles().getResources(), false);
        float x;
        float top;
        switch (axis.getAnchor()) {
            case 0:
                // Bottom and top labels are centred on their tick; a right label starts just past
                // the tick length.
                x = p - width / 2.0F;
                top = plot.getBottom() + TICK_LENGTH;
                break;
            case 3:
                x = p - width / 2.0F;
                top = plot.getY() - TICK_LENGTH - height;
                break;
            case 2:
                x = plot.getRight() + TICK_LENGTH;
                top = p - height / 2.0F;
                break;
            default:
                // A left label ends the tick length before the plot, so its x subtracts the label
                // width.
                x = plot.getX() - TICK_LENGTH - width;
                top = p - height / 2.0F;
                break;
        }
        LayoutNode node = label.getNode();
        LayoutPolicy m = new LayoutPolicy();
        m.setTranslation(x, top);
        node.setTransform(m);
        context.getCanvas().addChild(node);
    }
}
