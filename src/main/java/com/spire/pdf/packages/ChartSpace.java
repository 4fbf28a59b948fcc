package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A chart space, the root of a chart part: the chart, its look (style, rounded corners, shape and
 * text properties), its languages, the pivot source and the external data it was made from, and
 * the user shapes drawn over it.
 */
public class ChartSpace extends DmlShape
{
    private final String relationshipId;

    private ChartFormat chart;

    private boolean date1904;

    /**
     * True by default, as for a chart that does not set it.
     */
    private boolean roundedCorners = true;

    private String language;

    private String editLanguage;

    private PivotSource pivotSource;

    /**
     * Style 2 applies when the chart names none.
     */
    private int style = 2;

    private String externalDataId;

    /**
     * Created once and final. Readers fill these through the getters rather than replace them.
     */
    private final BrushHandle shapeProperties = new BrushHandle();

    private final TextBodyContent textProperties = new TextBodyContent();

    private final ArrayList elements = new ArrayList();

    /** A chart space read from the package part of the given relationship id. */
    public ChartSpace(String relationshipId)
    {
        this.relationshipId = relationshipId;
    }

    public String getRelationshipId()
    {
        return relationshipId;
    }

    public ChartFormat getChart()
    {
        return chart;
    }

    public void setChart(ChartFormat value)
    {
        chart = value;
    }

    /** Whether dates count from 1904 instead of 1900. */
    public boolean isDate1904()
    {
        return date1904;
    }

    public void setDate1904(boolean value)
    {
        date1904 = value;
    }

    public boolean isRoundedCorners()
    {
        return roundedCorners;
    }

    public void setRoundedCorners(boolean value)
    {
        roundedCorners = value;
    }

    public String getLanguage()
    {
        return language;
    }

    public void setLanguage(String value)
    {
        language = value;
    }

    public String getEditLanguage()
    {
        return editLanguage;
    }

    public void setEditLanguage(String value)
    {
        editLanguage = value;
    }

    public PivotSource getPivotSource()
    {
        return pivotSource;
    }

    public void setPivotSource(PivotSource value)
    {
        pivotSource = value;
    }

    /** The chart style number, 1 to 48; 2 by default. */
    public int getStyle()
    {
        return style;
    }

    public void setStyle(int value)
    {
        style = value;
    }

    public String getExternalDataId()
    {
        return externalDataId;
    }

    public void setExternalDataId(String value)
    {
        externalDataId = value;
    }

    /**
     * Null until set; an empty map keeps the master's colour mapping.
     */
    private java.util.Map<String, String> colorMapOverride;

    /** The colour map override: each colour slot's theme colour (empty: the master's mapping). */
    public void setColorMapOverride(java.util.Map<String, String> value)
    {
        colorMapOverride = value;
    }

    public BrushHandle getShapeProperties()
    {
        return shapeProperties;
    }

    public TextBodyContent getTextProperties()
    {
        return textProperties;
    }

    /** The user shapes drawn over the chart. */
    public ArrayList getElements()
    {
        return elements;
    }

    /**
     * Draws the chart at the drawing's size: the legend takes its side of the chart (unless it
     * overlays the plot), the plot area and its chart groups are laid out in what is left, and
     * the legend is placed over them.
     */
    @Override
    public ContentNode render(SeriesStatistics renderParams)
    {
        LayoutNode canvas = new LayoutNode();
        FloatSize size = renderParams.getFormat();
        RenderContext2 context = new RenderContext2(this, size, canvas, renderParams.getSource());
        // The style scale is both the border around the chart and the gap between the legend and
        // the plot. For example, a 400 x 300 drawing with margin 5 leaves 390 x 290 at (5, 5).
        float margin = context.getStyles().scale;
        float x = margin;
        float y = margin;
        float width = size.getWidth() - 2 * margin;
        float height = size.getHeight() - 2 * margin;
        ChartLegendLayout legend = new ChartLegendLayout(this, context, new FloatRect(x, y, width, height));
        // An overlay legend, or a position not listed below, takes no room, so the plot keeps the
        // whole area.
        if (legend.hasLegend() && !legend.isOverlay())
        {
            // 1 bottom, 2 left, 3 right, 4 top, 5 top right
            switch (legend.getLegendPosition())
            {
                case 1:
                    // A bottom legend only shortens the plot. With a used size of 20 and margin 5,
                    // a height of 290 becomes 265.
                    height -= legend.getUsedSize() + margin;
                    break;
                case 2:
                    // A left legend moves the plot right and narrows it by the same amount,
                    // keeping its right edge.
                    x += legend.getMaxWidth() + margin;
                    width -= legend.getMaxWidth() + margin;
                    break;
                case 3:
                // Top right takes its room from the right side, like a right legend.
                case 5:
                    width -= legend.getMaxWidth() + margin;
                    break;
                case 4:
                    y += legend.getUsedSize() + margin;
                    height -= legend.getUsedSize() + margin;
                    break;
            }
        }
        // The plot is laid out before the legend is positioned, so the legend is placed over the
        // groups already drawn.
        new ChartLayout(chart, context, new FloatRect(x, y, width, height)).performLayout();
        if (legend.hasLegend())
        {
            legend.updatePosition();
        }
        return canvas;
    }
}
