/*
 * Chart of type 10 that keeps its settings in the inherited property store under fixed integer
 * keys. Keys 0 and 1 hold axis references resolved through the plot area, 8 the border, 10 width,
 * 11 height, 14 spacing and 16 offset.
 */
package com.spire.pdf.packages;

public class SeriesChart
        extends Chart implements EndpointPair {

    /** The chart's first series. */
    public ChartSeries getFirst() {
        return getSeries().get(0);
    }

    public void setSpacing(int value) {
        getProperties().set(14,value);
    }

    @Override
    public int getType() {
        return 10;
    }


    public int getOffset() {
        // The cast unboxes, so a null stored value throws NullPointerException; every int getter
        // here shares this.
        return (Integer) getProperties().get(16);
    }


    public int getSpacing() {
        return (Integer) getProperties().get(14);

    }


    public int getWidth() {
        return (Integer) getProperties().get(10);
    }


    public void setHeight(int value) {
        getProperties().set(11,value);
    }

    public int getHeight() {
        return (Integer) getProperties().get(11);
    }

    @Override
    public Axis getCategoryAxis() {
        // Only a reference number is stored, and the Axis object is looked up in the plot area on
        // each call.
        int ref = (Integer) getProperties().get(0);
        return getPlotArea().getAxis(ref);
    }

    public BrushHandle getBorder() {
        return (BrushHandle) getProperties().get(8);
    }


    @Override
    public Axis getValueAxis() {
        int ref = (Integer) getProperties().get(1);
        return getPlotArea().getAxis(ref);
    }

    public void setOffset(int value) {
        getProperties().set(16,value);
    }


    public void setWidth(int value) {
        getProperties().set(10,value);
    }

}
