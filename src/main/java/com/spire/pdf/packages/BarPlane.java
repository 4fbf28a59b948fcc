package com.spire.pdf.packages;

/**
 * The plane of a radar group: the categories are spokes from the centre, the first straight up and
 * the others clockwise at equal angles; a value lies along its category's spoke at its share of
 * the value axis's range. The value gridlines are polygons through the spokes, the category
 * gridlines the spokes; the category labels stand beyond the spokes' ends.
 */
public class BarPlane extends ColumnPlane {
    public BarPlane(EndpointPair chart, RenderContext2 context, FloatRect targetRect, boolean isInner) {
        super(null, chart, context, targetRect, isInner);
    }

    private FloatPoint center() {
        FloatRect plot = plotRect();
        return new FloatPoint(plot.getX() + plot.getWidth() / 2.0F, plot.getY() + plot.getHeight() / 2.0F);
    }

    private float radius() {
        FloatRect plot = plotRect();
        // Half the smaller side, so every spoke stays inside the plot. An empty or inverted plot
        // gives 0 rather than a negative radius.
        return Math.max(0.0F, Math.min(plot.getWidth(), plot.getHeight()) / 2.0F);
    }

    private FloatPoint onSpoke(double category, double value) {
        // Categories count from 1. -π/2 points up, and a growing angle turns clockwise because
        // screen y grows downward. With 4 categories, category 2 is at 0 (right) and category 3 at
        // π/2 (down).
        double angle = -Math.PI / 2.0 + 2.0 * Math.PI * (category - 1.0) / getCount();
        float r = fraction(value, yMin, yMax, yAxis.isReversed()) * radius();
        FloatPoint c = center();
        return new FloatPoint((float) (c.getX() + r * Math.cos(angle)), (float) (c.getY() + r * Math.sin(angle)));
    }

    @Override
    public FloatPoint createPoint(float x, float y) {
        return onSpoke(x, y);
    }

    /** The centre, where every spoke starts. */
    @Override
    public FloatPoint getPoint() {
        return center();
    }

    /** Room around the spokes for the category labels: one line of text and the widest label. */
    @Override
    public void layoutContent() {
        // A locked axis keeps the insets it already has.
        if (xAxis.isLocked()) {
            return;
        }
        float width = 0.0F;
        AbstractTextItem[] ticks = ticksFor(xAxis);
        for (int i = 0; i < ticks.length; i++) {
            width = Math.max(width, NumberFormatter2.measureText(ticks[i].getText(), xAxis.getFontSet(), context, false));
        }
        float height = NumberFormatter2.getTextHeight(xAxis.getFontSet(), context, false);
        // Insets only grow, so room taken by other parts stays. Every side gets the widest label
        // because a spoke may end on any side.
        leftInset = Math.max(leftInset, width + TICK_LENGTH);
        rightInset = Math.max(rightInset, width + TICK_LENGTH);
        topInset = Math.max(topInset, height + TICK_LENGTH);
        bottomInset = Math.max(bottomInset, height + TICK_LENGTH);
    }

    @Override
    public void layoutAxis() {
        // The grid of the first axis is drawn at layout and that of the second at painting.
        drawGrid(first);
    }

    @Override
    public void paintContent() {
        drawGrid(second);
    }

    private void drawGrid(Axis axis) {
        // An axis without outer bounds gets no gridlines.
        if (axis.getOuterBounds() == null) {
            return;
        }
        if (axis == yAxis) {
            double[] values = tickValues(axis);
            for (int v = 0; v < values.length; v++) {
                // One more point than spokes: the last repeats the first and closes the ring.
                FloatPoint[] ring = new FloatPoint[getCount() + 1];
                for (int i = 0; i < getCount(); i++) {
                    ring[i] = onSpoke(i + 1, values[v]);
                }
                ring[getCount()] = ring[0];
                addPolyline(ring, axis.getOuterBounds(), true);
            }
        } else {
            for (int i = 0; i < getCount(); i++) {
                // A spoke ends at the far end of the range: yMax, or yMin when the value axis is
                // reversed.
                addTick(center(), onSpoke(i + 1, yAxis.isReversed() ? yMin : yMax), axis.getOuterBounds(), true);
            }
        }
    }

    /** The value axis along the first spoke; the category axis has no line of its own. */
    @Override
    public LayoutNode createTicks() {
        return drawRadarAxis(first);
    }

    @Override
    public LayoutNode createLabels() {
        return drawRadarAxis(second);
    }

    private LayoutNode drawRadarAxis(Axis axis) {
        if (axis == yAxis) {
            addLine(center(), onSpoke(1, yAxis.isReversed() ? yMin : yMax), axis.getBounds());
        }
        AbstractTextItem[] ticks = ticksFor(axis);
        for (int i = 0; i < ticks.length; i++) {
            drawValue(ticks[i], axis == second);
        }
        return context.getCanvas();
    }

    /** A category label beyond its spoke's end; a value label beside the first spoke. */
    @Override
    public void drawLabel(AbstractTextItem val, boolean y) {
        Axis axis = y ? second : first;
        float width = NumberFormatter2.measureText(val.getText(), axis.getFontSet(), context, false);
        float height = NumberFormatter2.getTextHeight(axis.getFontSet(), context, false);
        FloatPoint at;
        if (axis == xAxis) {
            FloatPoint end = onSpoke(val.getIndex() + 1, yAxis.isReversed() ? yMin : yMax);
            FloatPoint c = center();
            float dx = end.getX() - c.getX();
            float dy = end.getY() - c.getY();
            // An end less than half a unit off the vertical (or, below, the horizontal) centres
            // the label on it. Otherwise the label starts TICK_LENGTH to its right or ends
            // TICK_LENGTH to its left.
            float x = end.getX() + (Math.abs(dx) < 0.5F ? -width / 2.0F : dx > 0 ? TICK_LENGTH : -width - TICK_LENGTH);
            float top = end.getY() + (Math.abs(dy) < 0.5F ? -height / 2.0F : dy > 0 ? TICK_LENGTH : -height - TICK_LENGTH);
            at = new FloatPoint(x, top);
        } else {
            // The value placed along the first spoke is the label's getWidth. The label ends
            // TICK_LENGTH left of that point and is centred on it vertically.
            FloatPoint p = onSpoke(1, val.getWidth());
            at = new FloatPoint(p.getX() - width - TICK_LENGTH, p.getY() - height / 2.0F);
        }
        ErrorMessages32 label = ErrorMessages32.layoutText(NumberFormatter2.fromText(val.getText()), axis.getFontSet(), new BrushHandle(),
                context.getChartSpace().getTextProperties().getTextProperties(),
                context.getChartSpace().getTextProperties().getParagraphStyle(), width + height, context,
                context.getStyles().getResources(), false);
        LayoutNode node = label.getNode();
        LayoutPolicy m = new LayoutPolicy();
        m.setTranslation(at.getX(), at.getY());
        node.setTransform(m);
        context.getCanvas().addChild(node);
    }
}
