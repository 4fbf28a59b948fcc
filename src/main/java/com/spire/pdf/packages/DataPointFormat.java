package com.spire.pdf.packages;

/**
 * The format a chart gives one item of the pivot table it was made from (pivotFmt): the item's
 * index, its shape and text properties, its marker and its data label.
 */
public class DataPointFormat
{
    private int index;
    /**
     * The shape, text and marker parts are made once and never replaced, so callers change them in
     * place.
     */
    private final BrushHandle shapeProperties = new BrushHandle();
    private final TextBodyContent textProperties = new TextBodyContent();
    private final LayoutSettings marker = new LayoutSettings();
    /**
     * The label stays null until setLabel gives one.
     */
    private DataLabelProperties label;

    public void setIndex(int value)
    {
        index = value;
    }

    public BrushHandle getShapeProperties()
    {
        return shapeProperties;
    }

    public TextBodyContent getTextProperties()
    {
        return textProperties;
    }

    public LayoutSettings getMarker()
    {
        return marker;
    }

    public void setLabel(DataLabelProperties value)
    {
        label = value;
    }
}
