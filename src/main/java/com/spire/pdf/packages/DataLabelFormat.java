package com.spire.pdf.packages;

/**
 * Draws the error bars of a chart group's series: from each point to the upper end (plus) and
 * the lower end (minus) its error bars compute, along the value axis (errDir y) or the x axis,
 * with a short cap across each end unless the bars have none (noEndCap), in the bars' line format
 * and the style's error bar entry. The line and bar renderers draw them before the series, the
 * area renderer after its areas.
 */
public class DataLabelFormat {
    /**
     * The full cap length, centred on the bar's end.
     */
    private static final float CAP_LENGTH = 5.0F;

    private final Chart chart;

    public DataLabelFormat(Chart chart) {
        this.chart = chart;
    }

    public void layoutLabels(Geometry plane, RenderContext2 context) {
        // For each series, its value-axis bars are drawn before its x-axis bars.
        for (Object item : chart.getSeries()) {
            ChartSeries series = (ChartSeries) item;
            drawErrorBars(series, series.getErrorBars(), plane, context);
            drawErrorBars(series, series.getHorizontalErrorBars(), plane, context);
        }
    }

    /** The area renderer's name for the same drawing. */
    public void renderLabels(Geometry plane, RenderContext2 context) {
        layoutLabels(plane, context);
    }

    private static void drawErrorBars(ChartSeries series, ErrorBarSeries errorBars, Geometry plane, RenderContext2 context) {
        if (errorBars == null) {
            return;
        }
        // Axis index 0 runs the bars along x, and any other index runs them along the value axis.
        boolean alongY = errorBars.getAxisIndex() != 0;
        PageCollection upper = errorBars.getPrimaryPoints();
        PageCollection lower = errorBars.getSecondaryPoints();
        // One pen is resolved per bar set and shared by every line and cap in it.
        ObjectDrawContext pen = NumberFormatter2.resolveOutlinePen(errorBars.getErrorBars(), context.getStyles().getPatterns(), 0);
        for (int i = 0; i < series.computePointCount(); i++) {
            AbstractTextItem x = series.getCategoryValues().getPage(i);
            AbstractTextItem y = series.getBubbleSizes().getPage(i);
            // A point that lacks either value, or has a flagged one, is skipped and gets no bars.
            if (x == null || y == null || x.getIsFlag() || y.getIsFlag()) {
                continue;
            }
            FloatPoint center = plane.createPoint(x.getWidth(), y.getWidth());
            // The upper end is drawn whenever the mode is valid, and the lower end only in range
            // mode.
            if (errorBars.hasValidMode()) {
                drawBar(center, endOf(upper, i, x, y, alongY, plane), alongY, !errorBars.isVisible(), pen, context);
            }
            if (errorBars.isRangeMode()) {
                drawBar(center, endOf(lower, i, x, y, alongY, plane), alongY, !errorBars.isVisible(), pen, context);
            }
        }
    }

    private static FloatPoint endOf(PageCollection ends, int i, AbstractTextItem x, AbstractTextItem y, boolean alongY, Geometry plane) {
        AbstractTextItem end = ends.getPage(i);
        // A point with no end value gives no end, and drawBar then draws nothing for it.
        if (end == null) {
            return null;
        }
        // The end moves only along the bar's axis; the other coordinate stays the point's own.
        return alongY ? plane.createPoint(x.getWidth(), end.getWidth()) : plane.createPoint(end.getWidth(), y.getWidth());
    }

    private static void drawBar(FloatPoint center, FloatPoint end, boolean alongY, boolean withCap, ObjectDrawContext pen, RenderContext2 context) {
        if (end == null) {
            return;
        }
        BorderLine line = BorderLine.createLine(center, end);
        line.setPen(pen);
        context.getCanvas().addChild(line);
        if (withCap) {
            // Half the cap length goes on each side of the end, so a length of 5 spans from 2.5
            // before the end to 2.5 after it.
            float h = CAP_LENGTH / 2.0F;
            // The cap runs across the bar: horizontal for a bar along y, vertical for a bar along
            // x.
            BorderLine cap = alongY
                    ? BorderLine.createLine(new FloatPoint(end.getX() - h, end.getY()), new FloatPoint(end.getX() + h, end.getY()))
                    : BorderLine.createLine(new FloatPoint(end.getX(), end.getY() - h), new FloatPoint(end.getX(), end.getY() + h));
            cap.setPen(pen);
            context.getCanvas().addChild(cap);
        }
    }
}
