package com.spire.pdf.packages;

/**
 * The pivot table a chart was made from (pivotSource): the pivot table's name and the format id
 * the chart uses from it.
 */
public class PivotSource
{
    /**
     * Both fields are only ever set in this class.
     */
    private String text;
    private int index;

    public void setText(String value)
    {
        text = value;
    }

    public void setIndex(int value)
    {
        index = value;
    }
}
