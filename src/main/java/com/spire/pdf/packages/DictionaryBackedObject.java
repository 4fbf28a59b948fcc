/*
 * Reads and writes numbered entries of the chart's property store as typed values. Keys 11, 5 and
 * 4 are cast to int, boolean and BrushHandle, and keys 0 and 1 hold axis indices that are resolved
 * through the plot area.
 */
package com.spire.pdf.packages;

public class DictionaryBackedObject extends Chart implements EndpointPair {

    public int getEntryEleven() {
        return (Integer)getProperties().get (11);
    }

    public void setEntryEleven(int value) {
        getProperties().set(11, value);
    }

    public boolean getEntryFive() {
        return (Boolean)getProperties().get (5);
    }

    public BrushHandle getSubDictionaryEntry() {
        return (BrushHandle)getProperties().get (4);
    }

    @Override
    public Axis getCategoryAxis() {
        return getPlotArea().getAxis((Integer)getProperties().get (0));
    }

    @Override
    public Axis getValueAxis() {
        return getPlotArea().getAxis((Integer)getProperties().get (1));
    }

    @Override
    public int getType() {
        return 0;
    }

}
