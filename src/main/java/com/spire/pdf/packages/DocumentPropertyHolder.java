/*
 * Exposes series settings kept in numbered slots of getProperties(). Slot 2 holds the index used
 * to look up the axis in the plot area, slot 9 holds the depth limit, and getType always returns
 * 3.
 */
package com.spire.pdf.packages;

public class DocumentPropertyHolder extends PdfObjectBase implements LineSeries {
    @Override
    public Axis getAxis() {
        return getPlotArea().getAxis((Integer) getProperties().get(2));
    }

    public void setDepthLimit(int value) {
        getProperties().set(9, value);
    }

    @Override
    public int getType() {
        return 3;
    }

    public int getDepthLimit() {
        return ((Integer) getProperties().get(9)).intValue();
    }
}
