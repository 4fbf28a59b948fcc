package com.spire.pdf.packages;

/**
 * A chart's data table (dTable), shown under the plot area: whether it draws its horizontal and
 * vertical borders and its outline, whether it shows the legend keys, and its shape and text
 * properties.
 */
public class DataTableOptions
{
    private final BrushHandle shapeProperties = new BrushHandle();
    private final TextProperties textProperties = new TextProperties();
    private boolean showHorizontalBorder;
    private boolean showVerticalBorder;
    private boolean showOutline;
    private boolean showKeys;

    public BrushHandle getShapeProperties()
    {
        return shapeProperties;
    }

    public TextProperties getTextProperties()
    {
        return textProperties;
    }

    public void setShowHorizontalBorder(boolean value)
    {
        showHorizontalBorder = value;
    }

    public void setShowVerticalBorder(boolean value)
    {
        showVerticalBorder = value;
    }

    public void setShowOutline(boolean value)
    {
        showOutline = value;
    }

    public void setShowKeys(boolean value)
    {
        showKeys = value;
    }
}
