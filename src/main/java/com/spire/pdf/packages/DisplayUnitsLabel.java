package com.spire.pdf.packages;

/**
 * The label of an axis' display units (dispUnitsLbl), such as "Thousands": its text, layout, and
 * shape and text properties.
 */
public class DisplayUnitsLabel
{
    /**
     * Text and layout stay null until set; the shape and text properties always exist, so callers
     * fill them in.
     */
    private ModeNameA text;
    private PlotScale layout;
    private final BrushHandle shapeProperties = new BrushHandle();
    private final TextBodyContent textProperties = new TextBodyContent();

    public void setText(ModeNameA value)
    {
        text = value;
    }

    public void setLayout(PlotScale value)
    {
        layout = value;
    }

    public BrushHandle getShapeProperties()
    {
        return shapeProperties;
    }

    public TextBodyContent getTextProperties()
    {
        return textProperties;
    }
}
