package com.spire.pdf.packages;

/**
 * The plane of a chart group drawn in three dimensions on a category, a value and a series axis:
 * the front plane of the plot, laid out as a two-dimensional one; the renderers' 3-D helpers
 * (Bar3DHelper, Helper3D, AreaGeometry) give the series their depth behind it.
 */
public class ScatterPlane extends ColumnPlane {
    protected final LineSeries series3D;

    public ScatterPlane(ChartFormat chartFormat, LineSeries chart, RenderContext2 context, FloatRect targetRect, boolean isInner) {
        super(chartFormat, chart, context, targetRect, isInner);
        // The same chart is kept under its LineSeries type for the 3-D rendering.
        this.series3D = chart;
    }

    /** The point the depth is measured from: where the values start on the front plane. */
    public FloatPoint getOrigin() {
        // This is the base plane's point.
        return getPoint();
    }
}
