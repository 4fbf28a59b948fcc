package com.spire.pdf.packages;

/**
 * The plane of a surface group (surface or 3-D surface): a three-dimensional plane (ScatterPlane)
 * whose series axis orders the surface's bands.
 */
public class LinePlane extends ScatterPlane {
    public LinePlane(ChartFormat chartFormat, LineSeries chart, RenderContext2 context, FloatRect targetRect, boolean isInner) {
        // It adds nothing to ScatterPlane, and the type alone marks a surface group's plane.
        super(chartFormat, chart, context, targetRect, isInner);
    }
}
