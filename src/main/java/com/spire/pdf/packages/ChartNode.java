/*
 * Reads a type-4 chart element's settings from an integer-keyed property map by casting each fixed
 * slot; the axes come from the plot area, using the ids stored in slots 0 and 1.
 */
package com.spire.pdf.packages;

public class ChartNode extends Chart implements EndpointPair
{
    @Override
    public int getType()
    {
        return 4;
    }

    public BrushHandle getRect()
    {
        return (BrushHandle)getProperties().get(6);
    }

    public ChartStyle getAction()
    {
        return (ChartStyle)getProperties().get(25);
    }

    public BrushHandle getOutline()
    {
        return (BrushHandle)getProperties().get(4);
    }

    @Override
    public Axis getCategoryAxis()
    {
        return getPlotArea().getAxis((Integer)getProperties().get(0));
    }

    @Override
    public Axis getValueAxis()
    {
        return getPlotArea().getAxis((Integer)getProperties().get(1));
    }

    public boolean isSelected()
    {
        // Unboxing throws NullPointerException if slot 5 holds no value.
        return (Boolean)getProperties().get(5);
    }
}
