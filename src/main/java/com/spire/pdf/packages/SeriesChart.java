package com.spire.pdf.packages;

public class SeriesChart
        extends ChartRecord implements EndpointPair {

    public void setSpacing(int value) {
        getProperties().setValue(14,value);
    }

    @Override
    public int getTypeId() {
        return 10;
    }


    public int getOffset() {
        return (Integer) getProperties().getValue(16);
    }


    public int getSpacing() {
        return (Integer) getProperties().getValue(14);

    }


    public int getWidth() {
        return (Integer) getProperties().getValue(10);
    }


    public void setHeight(int value) {
        getProperties().setValue(11,value);
    }

    public int getHeight() {
        return (Integer) getProperties().getValue(11);
    }

    @Override
    public Axis getFirst() {
        int ref = (Integer) getProperties().getValue(0);
        return getOwner().getAxis(ref);
    }

    public BrushHandle getBorder() {
        return (BrushHandle) getProperties().getValue(8);
    }


    @Override
    public Axis getSecond() {
        int ref = (Integer) getProperties().getValue(1);
        return getOwner().getAxis(ref);
    }

    public void setOffset(int value) {
        getProperties().setValue(16,value);
    }


    public void setWidth(int value) {
        getProperties().setValue(10,value);
    }

}
