/*
 * Lays out a chart's plot area and draws each of its charts, working inside a rectangle derived
 * from the target rectangle and the legend. performLayout installs a root LayoutNode and then runs
 * three passes in a fixed order. measurePlanes builds or reuses one Geometry plane per axis key,
 * collects the largest margins over all planes and pushes them back to every plane.
 * applyAxisLayout paints the plot area from those margins, and layoutAllCharts renders each chart
 * through its cached plane. planeCache and the four extent fields are shared by all passes, so
 * measurePlanes must run before getPlotArea gives correct margins.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

public class ChartLayout {
    private ChartPlotter chartModel;
    private RenderContext2 context;
    private ChartFormat chartFormat;
    /**
     * Maps the key from computeChartKey to its Geometry; filled during measurePlanes and reused by
     * layoutChart, so both passes use the same plane object for a given axis key.
     */
    private Hashtable planeCache;
    /**
     * The four extents start at zero and only grow through updateExtents, so each holds the
     * largest value reported by any plane.
     */
    private float originX;
    private float maxWidth;
    private float maxOffsetX;
    private float maxOffsetY;
    private FloatRect layoutRect;
    private FloatRect targetRect;

    /**
     * Height left after the two vertical margins, e.g. height 300 with offsets 20 and 30 gives
     * 250; no clamp, so large margins give a negative height.
     */
    private float availableHeight() {
        return this.layoutRect.getHeight() - (this.maxOffsetX + this.maxOffsetY);
    }

    /**
     * True only when a legend exists and its getScaleX is zero; the result is passed to every
     * plane constructor.
     */
    private boolean hasEmptyAxis() {
        return (this.chartModel.getLegend() != null && this.chartModel.getLegend().getScaleX() == 0) ? true : false;
    }

    private void measurePlanes() {
        this.chartModel.renderCharts(this.layoutRect, this.context);
        Iterator chartIterator = this.chartModel.getCharts().iterator();
        while (chartIterator.hasNext()) {
            Geometry plane = getOrCreatePlane((Chart) chartIterator.next());
            updateExtents(plane);
        }
        // Runs after every chart has updated the extents, so all planes, including ones shared by
        // several charts, receive the same final margins.
        Iterator planeIterator = this.planeCache.values().iterator();
        while (planeIterator.hasNext()) {
            ((Geometry) planeIterator.next()).setBounds(this.originX, this.maxWidth, this.maxOffsetX, this.maxOffsetY);
        }
    }

    /**
     * Charts with the same key share one plane, so the chart seen first decides which plane class
     * is built for that key.
     */
    private Geometry getOrCreatePlane(Chart chart) {
        Object key = computeChartKey(chart);
        Geometry plane = (Geometry) this.planeCache.get(key);
        if (plane != null) {
            return plane;
        }
        switch (chart.getType()) {
            case 5:
                plane = new BarPlane((EndpointPair) chart, this.context, this.layoutRect, hasEmptyAxis());
                break;
            case 7:
            case 8:
            case 9:
            case 12:
                plane = new ChartLayoutArea(this.chartFormat, this.context, this.layoutRect, this.targetRect.getSize(), hasEmptyAxis());
                break;
            case 13:
            case 14:
                plane = new LinePlane(this.chartFormat, (LineSeries) chart, this.context, this.layoutRect, hasEmptyAxis());
                break;
            default:
                // Any other type code gets a ScatterPlane when the chart is a LineSeries and a
                // ColumnPlane otherwise.
                plane = chart instanceof LineSeries ? new ScatterPlane(this.chartFormat, (LineSeries) chart, this.context, this.layoutRect, hasEmptyAxis()) : new ColumnPlane(this.chartFormat, (EndpointPair) chart, this.context, this.layoutRect, hasEmptyAxis());
                break;
        }
        this.planeCache.put(key, plane);
        return plane;
    }

    /**
     * With a 3D view the whole layout rectangle is used from (0,0); otherwise it is inset, e.g.
     * width 400, originX 30, maxWidth 10 gives x 30 and width 360; coordinates are local because
     * performLayout later translates the root.
     */
    public FloatRect getPlotArea() {
        if (this.chartFormat.getView3D() != null) {
            return new FloatRect(0.0f, 0.0f, this.layoutRect.getWidth(), this.layoutRect.getHeight());
        }
        return new FloatRect(this.originX, this.maxOffsetX, availableWidth(), availableHeight());
    }

    // Packs both endpoint indices into one cache key; unpaired charts share key 0.
    private static long computeChartKey(Chart chart) {
        if (!chart.isAxisBased()) {
            return 0L;
        }
        EndpointPair pair = (EndpointPair) chart;
        long start = pair.getCategoryAxis().getIndex();
        long end = pair.getValueAxis().getIndex();
        // Example: category index 1 and value index 2 give (1 << 32) + 2 = 4294967298.
        return (start << 32) + end;
    }

    private void updateExtents(Geometry plane) {
        this.originX = Math.max(this.originX, plane.getOpacity());
        this.maxWidth = Math.max(this.maxWidth, plane.getScale());
        this.maxOffsetX = Math.max(this.maxOffsetX, plane.getDepth());
        this.maxOffsetY = Math.max(this.maxOffsetY, plane.getAngle());
    }

    public ChartLayout(ChartFormat chartFormat, RenderContext2 context, FloatRect rectToApply) {
        this.planeCache = new Hashtable();
        this.chartFormat = chartFormat;
        this.chartModel = chartFormat.getPlotArea();
        this.targetRect = rectToApply;
        // Uses the constructor parameter because this.context is only assigned on the next line.
        this.layoutRect = NumberFormatter2.computeLayoutRect(rectToApply, this.chartModel.getLegend(), context);
        this.context = context;
    }

    /**
     * Needs the extents from measurePlanes, since getPlotArea reads them to size the background
     * rectangle.
     */
    private void applyAxisLayout() {
        ChartElement format;
        if (this.chartFormat.getView3D() != null) {
            format = this.context.getStyles().getStyle();
        } else {
            format = this.context.getStyles().getDefaultFonts();
        }
        BorderLine plotArea = BorderLine.createFromRect(getPlotArea());
        BorderLine areaDraw = plotArea;
        NumberFormatter2.applyShapeStyle(plotArea, this.chartModel.getStyle(), null, format, 1);
        // The shape is added to the canvas only when styling gave it a shading that is not
        // transparent.
        if (plotArea.getShading() != null && !areaDraw.getShading().isTransparent()) {
            this.context.getCanvas().addChild(areaDraw);
        }
    }

    /**
     * Calls apply and reset on the plane, renders the chart under a fresh root node, then calls
     * endLayout, bindContext and clear; the node gets a parent rectangle only when the plane's
     * transform is not empty.
     */
    private void layoutChart(Chart chart) {
        Geometry plane = getOrCreatePlane(chart);
        Geometry planeRef = plane;
        plane.apply();
        plane.reset();
        LayoutNode vl = new LayoutNode();
        if (!plane.getTransform().isEmpty()) {
            vl.setParent(BorderLine.createFromRect(planeRef.getTransform()));
        }
        this.context.setRoot(vl);
        chart.render(planeRef, this.context);
        this.context.endLayout();
        chart.bindContext(this.context);
        planeRef.clear();
    }

    private float availableWidth() {
        return this.layoutRect.getWidth() - (this.originX + this.maxWidth);
    }

    /**
     * The root is installed first so every pass nests under it; the translation to the layout
     * rectangle's origin is set after all children are laid out, moving their local coordinates
     * into place.
     */
    public void performLayout() {
        LayoutNode vl = new LayoutNode();
        LayoutNode vlv = vl;
        this.context.setRoot(vlv);
        measurePlanes();
        applyAxisLayout();
        layoutAllCharts();
        vl.setTransform(new LayoutPolicy());
        vl.getTransform().translate(this.layoutRect.getX(), this.layoutRect.getY());
        this.context.endLayout();
    }

    private void layoutAllCharts() {
        Iterator chartIterator = this.chartModel.getCharts().iterator();
        while (chartIterator.hasNext()) {
            Chart chart = (Chart) chartIterator.next();
            layoutChart(chart);
        }
    }
}
