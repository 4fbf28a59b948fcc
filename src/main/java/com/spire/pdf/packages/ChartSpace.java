package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A chart space, the root of a chart part: the chart, its look (style, rounded corners, shape and
 * text properties), its languages, the pivot source and the external data it was made from, and
 * the user shapes drawn over it.
 */
public class ChartSpace
{
    private final String relationshipId;

    private ChartFormat chart;

    private boolean date1904;

    private boolean roundedCorners = true;

    private String language;

    private String editLanguage;

    private PivotSource pivotSource;

    private int style = 2;

    private String externalDataId;

    private final BrushHandle shapeProperties = new BrushHandle();

    private final TextProperties textProperties = new TextProperties();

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

    public BrushHandle getShapeProperties()
    {
        return shapeProperties;
    }

    public TextProperties getTextProperties()
    {
        return textProperties;
    }

    /** The user shapes drawn over the chart. */
    public ArrayList getElements()
    {
        return elements;
    }
}
