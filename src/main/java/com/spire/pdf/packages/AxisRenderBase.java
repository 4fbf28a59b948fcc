/*
 * Base for a two-axis chart geometry that holds the axis pair, a target rectangle and four insets,
 * and leaves tick, label, layout and painting steps to subclasses. clear() builds ticks and
 * labels, and reset() lays out and paints. Each runs its steps only once, guarded by its own flag,
 * and skips the step tied to a locked axis. The plot area that getTransform reports is the bounds
 * shrunk by the insets. setBounds only grows the insets, and clampInsets trims them for an inner
 * chart. The drawing helpers resolve a pen from a shape brush and a style element, then add each
 * line to the context canvas.
 */
package com.spire.pdf.packages;

public abstract class AxisRenderBase implements Geometry {
    public Axis first;
    public RenderContext2 context;
    public boolean reversed;
    public Axis second;
    public boolean inner;

    private boolean resolved;
    private boolean prepared;

    public FloatRect bounds;
    public float leftInset;
    public float rightInset;
    public float topInset;
    public float bottomInset;

    /**
     * Throws when x's grid index differs from y's padding. When y is reversed, first is x and
     * second is y; otherwise the two swap, and every later step follows this order.
     */
    public AxisRenderBase(Axis x, Axis y, RenderContext2 context, FloatRect targetRect, boolean isInner) {
        if (x.getGridIndex() != y.getPadding()) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }
        this.context = context;
        reversed = y.isReversed();
        first = reversed ? x : y;
        second = reversed ? y : x;
        bounds = targetRect;
        inner = isInner;
    }

    /**
     * Geometry's depth and angle are served by the top and bottom insets, which getInnerHeight
     * subtracts from the bounds height.
     */
    @Override
    public float getDepth() {
        return topInset;
    }

    @Override
    public float getAngle() {
        return bottomInset;
    }

    public float getHalfSecondSize() {
        return second.getCachedWidth() / 2.0F;
    }

    public float getHalfFirstSize() {
        return first.getCachedWidth() / 2.0F;
    }

    @Override
    public abstract int getCount();

    @Override
    public FloatRect getMatrix() {
        return bounds;
    }

    public void onBeforeLayout()
    {
    }

    public abstract void layoutAxis();

    public void onAfterLayout()
    {
    }

    /**
     * Example: bounds of 400 by 300 with insets left 30, right 10, top 20 and bottom 40 give a
     * rectangle at (30, 20) sized 360 by 240.
     */
    @Override
    public FloatRect getTransform() {
        return new FloatRect(leftInset, topInset, getAvailableLength(), getInnerHeight());
    }

    public float getAvailableLength() {
        return bounds.getWidth() - (getOpacity() + getScale());
    }

    @Override
    public float getOpacity() {
        return leftInset;
    }

    @Override
    public float getScale() {
        return rightInset;
    }

    public float getInnerHeight() {
        return bounds.getHeight() - (getDepth() + getAngle());
    }

    @Override
    public void apply() {
    }

    @Override
    public void clear() {
        // The flag makes repeat calls do nothing, and this class never clears it.
        if (prepared) return;

        if (!first.isLocked()) createTicks();
        if (!second.isLocked()) createLabels();
        onBeforeLayout();
        onAfterLayout();

        prepared = true;
    }

    @Override
    public void reset() {
        if (resolved) return;

        // layoutAxis runs only while first is unlocked and paintContent only while second is
        // unlocked; onAfterPaint runs either way.
        if (!first.isLocked()) layoutAxis();
        if (!second.isLocked()) paintContent();
        onAfterPaint();

        resolved = true;
    }

    public void onAfterPaint()
    {
    }

    public abstract void paintContent();

    public abstract void layoutContent();

    @Override
    public abstract FloatPoint createPoint(float x, float y);

    @Override
    public FloatPoint[] findPoints(ChartSeries series)
    {
        // Pairs the i-th value with the i-th bubble size and skips an index where either is null
        // or flagged, so the result can be shorter than computePointCount.
        ObjectList list = new ObjectList(series.computePointCount());
        for(int i = 0; i < series.computePointCount(); i++)
        {
            AbstractTextItem xText = series.getValues().getPage(i), yText = series.getBubbleSizes().getPage(i);
            if(xText != null && yText != null && !xText.getIsFlag() && !yText.getIsFlag())
                list.add(createPoint(xText.getWidth(), yText.getWidth()));

        }
        return list.toArray();
    }

    @Override
    public abstract FloatPoint getPoint();

    /** The width of one of the given number of bars sharing a category, as the gap width and overlap (percent) leave it. */
    public abstract float getGapWidth(int bars, int gapWidth, int overlap);

    public abstract LayoutNode createTicks();

    public abstract LayoutNode createLabels();

    public void addLine(FloatPoint a, FloatPoint b, BrushHandle spPr)
    {
        // The pen comes from spPr, with the outline style as its fallback element.
        BorderLine segment;
        (segment = BorderLine.createLine(a, b)).setPen(NumberFormatter2.resolveOutlinePen(spPr, context.getStyles().getOutline(), 0));
        context.getCanvas().addChild(segment);
    }

    public void addPolyline(FloatPoint[] p, BrushHandle spPr, boolean major) {
        drawPolyline(p, spPr, major);
    }

    public void drawValue(AbstractTextItem val, boolean y)
    {
        // y selects the second axis; a final-state axis, empty text or a flagged value draws
        // nothing.
        Axis axis = y ? second : first;
        if(axis.isFinalState()) return;
        if(!StringUtils2.isNotEmpty(val.getText())) return;
        if(val.getIsFlag()) return;

        drawLabel(val, y);
    }

    public abstract void drawLabel(AbstractTextItem val, boolean y);

    public void addTick(FloatPoint a, FloatPoint b, BrushHandle spPr, boolean primary)
        {
        addPolyline(new FloatPoint[] { a, b }, spPr, primary);
    }

    private void drawPolyline(FloatPoint[] p, BrushHandle spPr, boolean major)
        {
        // Major lines take their style element from the page tree, all other lines from
        // annotations.
        ChartElement element = major ? this.context.getStyles().getPageTree() : this.context.getStyles().getAnnotations();
        BorderLine path = BorderLine.createPolygon(p, false);
        path.setPen(NumberFormatter2.resolveOutlinePen(spPr, element, 0));
        this.context.getCanvas().addChild(path);
    }

    public void clampInsets()
        {
        // layoutContent runs before any trimming, so insets it sets are trimmed as well.
        layoutContent();

        if (inner) {
            // drop the part of each inset already covered by the space outside the bounds
            leftInset = leftInset > bounds.getX() ? leftInset - bounds.getX() : 0;
            topInset = topInset > bounds.getY() ? topInset - bounds.getY() : 0;

            // Space between the bounds and the chart's right edge. With chart width 500 and bounds
            // right 480 it is 20, so a right inset of 35 becomes 15 and one of 12 becomes 0.
            float quarterSize = context.getChartSize().getWidth() - bounds.getRight();
            rightInset = rightInset > quarterSize ? rightInset - quarterSize : 0;

            float halfSize = context.getChartSize().getHeight() - bounds.getBottom();
            bottomInset = bottomInset > halfSize ? bottomInset - halfSize : 0;
        }
    }

    @Override
    public void setBounds(float left, float right, float top, float bottom) {
        // Each side keeps the larger of its current and requested inset, so repeated calls only
        // widen the margins.
        leftInset = Math.max(leftInset, left);
        rightInset = Math.max(rightInset, right);
        topInset = Math.max(topInset, top);
        bottomInset = Math.max(bottomInset, bottom);

        if (inner) {
            if (this.rightInset == 0) {
                this.rightInset -= this.leftInset;
            }

            if (this.bottomInset == 0) {
                this.bottomInset -= this.topInset;
            }
        }
    }
}
