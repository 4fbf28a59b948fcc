package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The points of a chart series in order, as a trendline reads and fits them.
 */
public class PointSeries extends ArrayList<FloatPoint> {
    public PointSeries() {
    }

    public PointSeries(int capacity) {
        super(capacity);
    }
}
