package com.spire.pdf.packages;

/**
 * What the data labels of a chart are laid out in: the render context, the chart, and the
 * bounds of its plot area (labels are placed relative to the plot area's origin).
 */
public class ChartContext {
    private final RenderContext2 renderContext;
    private final Chart chart;
    private final FloatRect plotArea;

    /**
     * All three are kept by reference, with no copy, so changes the caller makes to the rect show
     * through getMetrics.
     */
    public ChartContext(RenderContext2 renderContext, Chart chart, FloatRect plotArea) {
        this.renderContext = renderContext;
        this.chart = chart;
        this.plotArea = plotArea;
    }

    public RenderContext2 getRenderContext() {
        return renderContext;
    }

    public Chart getChart() {
        return chart;
    }

    /** The bounds of the plot area. */
    public FloatRect getMetrics() {
        return plotArea;
    }
}
