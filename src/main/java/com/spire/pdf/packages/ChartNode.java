package com.spire.pdf.packages;

public class ChartNode extends ChartNodeBase implements EndpointPair
{
    @Override
    public int getKind()
    {
        return 4;
    }

    public BrushHandle getRect()
    {
        return (BrushHandle)getValues().getValue(6);
    }

    public ChartStyle getAction()
    {
        return (ChartStyle)getValues().getValue(25);
    }

    public BrushHandle getOutline()
    {
        return (BrushHandle)getValues().getValue(4);
    }

    @Override
    public Axis getFirstItem()
    {
        return getParent().getChild((Integer)getValues().getValue(0));
    }

    @Override
    public Axis getLastItem()
    {
        return getParent().getChild((Integer)getValues().getValue(1));
    }

    public boolean isSelected()
    {
        return (Boolean)getValues().getValue(5);
    }
}
