package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * What a chart is rendered in: the chart space being drawn, the size it is drawn at, the chart
 * style entries built for its style number, and the stack of canvases the renderers draw into
 * (the innermost open canvas is the current one).
 */
public class RenderContext2 {
    private final ChartSpace chartSpace;
    private final FloatSize chartSize;
    private final ArrayList canvases = new ArrayList();
    private ObjectFactory2 styles;
    private HistoryConverter textMeasurer;
    private final ResourceProvider3 settings;

    public RenderContext2(ChartSpace chartSpace, FloatSize chartSize, LayoutNode root, ResourceProvider3 settings) {
        this.chartSpace = chartSpace;
        this.chartSize = chartSize;
        // The root is the bottom of the stack and stays there as long as every opened canvas is
        // closed.
        this.canvases.add(root);
        this.settings = settings;
    }

    /**
     * The providers the chart is drawn with (theme, data, options): those of the drawing the chart
     * is in; the chart's text is laid out against them.
     */
    public ResourceProvider3 getSettings() {
        return this.settings;
    }

    /**
     * The theme the chart's style entries resolve against: the default Office theme (the drawing's
     * ThemeProvider declares no format scheme of its own).
     */
    public DefaultTheme getFactory() {
        // The same instance for every chart, whatever the chart space holds.
        return DefaultTheme.INSTANCE;
    }

    /** The chart space being drawn; its text properties are the defaults of all the chart's text. */
    public ChartSpace getChartSpace() {
        return this.chartSpace;
    }

    /** The chart style number (the chart space's style); the style entries' defaults are keyed by it. */
    public int getStyleId() {
        return this.chartSpace.getStyle();
    }

    /** The number of series in the chart; series colours are varied over it. */
    public int getCount() {
        int count = 0;
        // Sums over every chart group of the plot area; a bar chart with 3 series and a line chart
        // with 2 give 5.
        Iterator charts = this.chartSpace.getChart().getPlotArea().getCharts().iterator();
        while (charts.hasNext()) {
            count += ((Chart) charts.next()).getSeriesCount();
        }
        return count;
    }

    /** The chart style entries, built for this context. */
    public ObjectFactory2 getStyles() {
        if (this.styles == null) {
            // Built on first use with this context, then reused.
            this.styles = new ObjectFactory2(this);
        }
        return this.styles;
    }

    /** Measures the chart's text in its run properties. */
    public HistoryConverter getTextMeasurer() {
        if (this.textMeasurer == null) {
            // Built on first use, then reused.
            this.textMeasurer = new ChartTextMeasurer();
        }
        return this.textMeasurer;
    }

    public FloatSize getChartSize() {
        return this.chartSize;
    }

    /** The canvas the renderers draw into now. */
    public LayoutNode getCanvas() {
        // The last entry is the innermost open canvas. The stack is never empty while each open is
        // paired with endLayout.
        return (LayoutNode) this.canvases.get(this.canvases.size() - 1);
    }

    /** Opens a canvas as the last child of the current one; it stays current until endLayout. */
    public void setRoot(LayoutNode canvas) {
        // Added to the current canvas first, then pushed, so it becomes current only after being
        // attached.
        getCanvas().addChild(canvas);
        this.canvases.add(canvas);
    }

    /**
     * Opens a canvas at the given slot among the current canvas's children (slot order is drawing
     * order, so lower slots are drawn behind); it stays current until endLayout.
     */
    public void setCanvasAt(int slot, LayoutNode canvas) {
        LayoutNode current = getCanvas();
        // A slot past the end appends the canvas, so it is drawn in front of its siblings.
        current.insertChild(Math.min(slot, current.childCount()), canvas);
        this.canvases.add(canvas);
    }

    /** Closes the current canvas; the one it was opened in becomes current again. */
    public void endLayout() {
        // Each call must pair with an earlier open. Closing the root empties the stack, and
        // getCanvas then throws.
        this.canvases.remove(this.canvases.size() - 1);
    }
}
