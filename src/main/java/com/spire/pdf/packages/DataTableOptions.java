package com.spire.pdf.packages;

/**
 * A chart's data table (dTable), shown under the plot area: whether it draws its horizontal and
 * vertical borders and its outline, whether it shows the legend keys, and its shape and text
 * properties.
 */
public class DataTableOptions
{
    private final BrushHandle shapeProperties = new BrushHandle();
    private final TextBodyContent textProperties = new TextBodyContent();
    /**
     * All four flags start false until they are set.
     */
    private boolean showHorizontalBorder;
    private boolean showVerticalBorder;
    private boolean showOutline;
    private boolean showKeys;

    public BrushHandle getShapeProperties()
    {
        return shapeProperties;
    }

    public TextBodyContent getTextProperties()
    {
        return textProperties;
    }

    /** The text properties the table's text is written with. */
    public TextBodyContent getFont()
    {
        // This returns the same object as getTextProperties, so a change made through either is
        // seen by both.
        return textProperties;
    }

    /** The shape properties whose outline the table's borders are drawn with. */
    public BrushHandle getOutlinePen()
    {
        // This returns the same object as getShapeProperties.
        return shapeProperties;
    }

    /** Whether the table's outer edges are drawn (showOutline). */
    public boolean showOuterBorders()
    {
        return showOutline;
    }

    /** Whether the lines between the columns are drawn (showVertBorder). */
    public boolean showInnerBorders()
    {
        // Only the vertical lines count as inner borders; the horizontal ones come from
        // showHeaderBorder.
        return showVerticalBorder;
    }

    /** Whether the lines between the rows are drawn (showHorzBorder). */
    public boolean showHeaderBorder()
    {
        return showHorizontalBorder;
    }

    /** Whether each series' legend key is drawn beside its name (showKeys). */
    public boolean hasLabels()
    {
        return showKeys;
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
