package com.spire.pdf.packages;

/**
 * The label of a chart trendline (trendlineLbl), where its equation and R-squared value are
 * shown: its text, layout, number format, and shape and text properties.
 */
public class TrendlineLabel
{
    private ModeNameA text;
    private PlotScale layout;
    private QuaternaryHandler numberFormat;
    /**
     * The shape and text properties always exist and are reached through the getters. The text,
     * layout and number format stay null until set.
     */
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

    public void setNumberFormat(QuaternaryHandler value)
    {
        numberFormat = value;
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
