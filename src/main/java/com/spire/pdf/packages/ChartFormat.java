package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The chart of a chart space: its title settings, legend, 3-D view, walls and plot area, and how
 * blanks and hidden data are shown.
 */
public class ChartFormat
{
    private boolean autoTitleDeleted;

    /**
     * 0 by default, so blank cells are shown as gaps unless the chart says otherwise.
     */
    private int displayBlanksAs;

    /**
     * Null when the chart has no legend.
     */
    private ObjectStore legend;

    private ParseContext2 view3D;

    private ReaderSettings title;

    private ChartDataHolder floor;

    private ChartDataHolder sideWall;

    private ChartDataHolder backWall;

    /**
     * Null until set. The list is kept as given, with no copy.
     */
    private ArrayList pivotFormats;

    private ChartPlotter plotArea;

    /**
     * True by default, so hidden cells are left out unless the chart clears this.
     */
    private boolean plotVisibleOnly = true;

    /**
     * False by default.
     */
    private boolean showDataLabelsOverMax;

    public boolean isAutoTitleDeleted()
    {
        return autoTitleDeleted;
    }

    public void setAutoTitleDeleted(boolean value)
    {
        autoTitleDeleted = value;
    }

    /** How blank cells are plotted: 0 as gaps, 1 spanned, 2 as zero. */
    public int getDisplayBlanksAs()
    {
        return displayBlanksAs;
    }

    public void setDisplayBlanksAs(int value)
    {
        displayBlanksAs = value;
    }

    public ObjectStore getLegend()
    {
        return legend;
    }

    public void setLegend(ObjectStore value)
    {
        legend = value;
    }

    /** The 3-D view, or null when the chart gives none. */
    public ParseContext2 getView3D()
    {
        return view3D;
    }

    /** The chart's title: its text, layout, overlay, shape and text properties. */
    public void setTitle(ReaderSettings value)
    {
        title = value;
    }

    /** The floor of a 3-D chart. */
    public void setFloor(ChartDataHolder value)
    {
        floor = value;
    }

    /** The side wall of a 3-D chart. */
    public void setSideWall(ChartDataHolder value)
    {
        sideWall = value;
    }

    /** The back wall of a 3-D chart. */
    public void setBackWall(ChartDataHolder value)
    {
        backWall = value;
    }

    /** The formats of the pivot table items the chart shows (DataPointFormat). */
    public void setPivotFormats(ArrayList value)
    {
        pivotFormats = value;
    }

    public void setView3D(ParseContext2 value)
    {
        view3D = value;
    }

    public ChartPlotter getPlotArea()
    {
        return plotArea;
    }

    public void setPlotArea(ChartPlotter value)
    {
        plotArea = value;
    }

    /** Whether only visible cells are plotted. */
    public boolean isPlotVisibleOnly()
    {
        return plotVisibleOnly;
    }

    public void setPlotVisibleOnly(boolean value)
    {
        plotVisibleOnly = value;
    }

    public boolean isShowDataLabelsOverMax()
    {
        return showDataLabelsOverMax;
    }

    public void setShowDataLabelsOverMax(boolean value)
    {
        showDataLabelsOverMax = value;
    }
}
