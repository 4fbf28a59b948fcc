package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * A user shape anchor of a chart (the relSizeAnchor and absSizeAnchor elements of a chart's user
 * shapes part): how it is anchored ({@link DmlChartUserShapeAnchorType}), the point its shapes
 * start from, the point or extent they end at, and the shapes it places over the chart.
 */
public class ChartElementAnchor {
    private final int anchorType;
    /**
     * Both points stay null until their setters run; the constructor sets neither.
     */
    private FloatPoint startPoint;
    private FloatPoint endPoint;
    /**
     * Shapes are kept in the order added, and none are ever removed.
     */
    private final ArrayList children = new ArrayList();

    /** An anchor of the given {@link DmlChartUserShapeAnchorType} code. */
    public ChartElementAnchor(int anchorType) {
        // The code is kept as given and is not checked against the anchor types.
        this.anchorType = anchorType;
    }

    /** Sets the point the anchored shapes start from (the from element). */
    public void setStartPoint(FloatPoint value) {
        this.startPoint = value;
    }

    /** Sets where the anchored shapes end (the to element, or the ext element of an absolute anchor). */
    public void setEndPoint(FloatPoint value) {
        this.endPoint = value;
    }

    /** Adds a shape the anchor places, after those added before it. */
    public void addChild(DmlShape shape) {
        msArrayList.add(this.children, shape);
    }
}
