package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * A chart group of a plot area: the series drawn with one chart type. The type is the index of the
 * group's element in the order of the plot area's choices (0 area, 1 3-D area, 2 line, 3 3-D line,
 * 4 stock, 5 radar, 6 scatter, 7 pie, 8 3-D pie, 9 doughnut, 10 bar, 11 3-D bar, 12 bar of pie,
 * 13 surface, 14 3-D surface, 15 bubble). The group's settings are kept by number in
 * {@link #getProperties()}: 3 the default data labels, 4, 6 and 8 the shape properties of the
 * group's lines, 5 and 7 whether those were given, 9 the overlap, 10 the gap width, 11 the
 * grouping, 13 whether colours vary by point, 14 the bar direction or style, 25 the up and down
 * bars, 33 the band formats.
 * Groups drawn on a pair of axes implement {@link EndpointPair}.
 */
public class Chart
{
    /** How many numbered settings a group keeps. */
    public static final int PROPERTY_COUNT = 35;

    private final int type;

    private final ArrayUtil properties;

    private final ArrayList<ChartSeries> series = new ArrayList<ChartSeries>();

    private int index;

    private ChartPlotter plotArea;

    private ChartSeriesRenderer renderer;

    /** A group whose subclass gives its type through {@link #getType()}. */
    protected Chart()
    {
        // The field stays -1 for these groups, so anything reading the type must go through
        // getType().
        this(-1);
    }

    public Chart(int type)
    {
        this.type = type;
        // All 35 slots start null. Only the defaults below are filled, so labels (3) and
        // varyColors (13) stay null until read.
        this.properties = ArrayUtil.of(new Object[PROPERTY_COUNT]);
        properties.set(4, new BrushHandle());
        properties.set(5, false);
        properties.set(6, new BrushHandle());
        properties.set(7, false);
        properties.set(8, new BrushHandle());
        properties.set(9, 0);
        // Gap width 150, the bar gap as a percentage of a bar's width.
        properties.set(10, 150);
        properties.set(11, 0);
        properties.set(14, 0);
        properties.set(25, new ChartStyle());
    }

    /**
     * A new group of the given type: the types drawn on axes whose group classes are here get
     * them (0 area, 2 line, 3 3-D line, 4 stock, 6 scatter, 9 doughnut, 10 bar, 12 bar of pie, 15 bubble), the others a plain group.
     */
    public static Chart create(int type)
    {
        // Types without a group class here (1, 5, 7, 8, 11, 13, 14) become a plain group that
        // keeps its number.
        switch (type)
        {
            case 0:
                return new DictionaryBackedObject();
            case 2:
                return new PdfObjectBase();
            case 3:
                return new DocumentPropertyHolder();
            case 4:
                return new ChartNode();
            case 6:
                return new ProcessingStatus();
            case 9:
                return new SizedValueHolder();
            case 10:
                return new SeriesChart();
            case 12:
                return new PieChart();
            case 15:
                return new FieldSettings();
            default:
                return new Chart(type);
        }
    }

    /** The chart type, see the class comment. */
    public int getType()
    {
        return type;
    }

    /** The group's numbered settings. */
    public ArrayUtil getProperties()
    {
        return properties;
    }

    /** The group's series, in the order they were added. */
    public ArrayList<ChartSeries> getSeries()
    {
        return series;
    }

    /** The value the bars grow from: 0, or the value axis' minimum where that axis starts above 0. */
    public float getBaseValue()
    {
        // Only axis-based groups have a value axis. A minimum of 20 makes bars grow from 20, while
        // a minimum of 0 or below, or no axis, gives 0.
        if (this instanceof EndpointPair)
        {
            Axis valueAxis = ((EndpointPair) this).getValueAxis();
            if (valueAxis != null && valueAxis.getMinValue() > 0)
            {
                return (float) valueAxis.getMinValue();
            }
        }
        return 0.0f;
    }

    public int getSeriesCount()
    {
        return series.size();
    }

    public void addSeries(ChartSeries value)
    {
        // The series learns its group before it is listed, so it is never held without one.
        value.setChart(this);
        msArrayList.add(series, value);
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int value)
    {
        index = value;
    }

    public ChartPlotter getPlotArea()
    {
        return plotArea;
    }

    public void setPlotArea(ChartPlotter value)
    {
        plotArea = value;
    }

    /**
     * Called when the group has been read: each series learns its group again, as series may have
     * been replaced while the group was read.
     */
    public void finishLoading()
    {
        for (Object item : series)
        {
            ((ChartSeries) item).setChart(this);
        }
    }

    /** Whether the group is drawn on a pair of axes. */
    public boolean isAxisBased()
    {
        return this instanceof EndpointPair;
    }

    /** Whether the group is drawn in three dimensions. */
    public boolean hasDepth()
    {
        switch (type)
        {
            case 1:
            case 3:
            case 8:
            case 11:
            case 14:
                return true;
            default:
                return false;
        }
    }

    /** The number of categories: the most points any series of the group has. */
    public int getCategoryCount()
    {
        int count = 0;
        for (Object item : series)
        {
            // Series of 3, 5 and 4 points give 5 categories; a group with no series gives 0.
            count = Math.max(count, ((ChartSeries) item).getPointCount());
        }
        return count;
    }

    /** The data labels the group gives its points, or null. */
    public DataLabelCollection getDefaultLabels()
    {
        return (DataLabelCollection) properties.get(3);
    }

    /** The legend of the plot area the group is in, or null. */
    public PlotScale getLegend()
    {
        return plotArea == null ? null : plotArea.getLegend();
    }

    public boolean hasLegend()
    {
        return getLegend() != null;
    }

    /**
     * Whether the group gives each point its own colour (its varyColors setting, number 13; a
     * group that does not give it keeps one colour per series).
     */
    public boolean isRenderable()
    {
        Boolean varyColors = (Boolean) properties.get(13);
        // An unset value (null) counts as false: one colour per series.
        return varyColors != null && varyColors.booleanValue();
    }

    /**
     * The renderer that draws the group, made on first use for the group classes that have one
     * (area, line, bar, bar of pie); null for a group none draws.
     */
    public ChartSeriesRenderer getRenderer()
    {
        // Made once and cached. For a group without a renderer class, this stays null and the
        // checks repeat on every call.
        if (renderer == null)
        {
            if (this instanceof DictionaryBackedObject)
            {
                renderer = new AreaRenderer(this);
            }
            else if (this instanceof PdfObjectBase)
            {
                renderer = new SmoothCurve(this);
            }
            else if (this instanceof SeriesChart)
            {
                renderer = new Bar3DChartRenderer(this);
            }
            else if (this instanceof PieChart)
            {
                renderer = new PieChartRenderer(this);
            }
        }
        return renderer;
    }

    /** Draws the group's series in the plane its axes give. */
    public void render(Geometry plane, RenderContext2 context)
    {
        // A group without a renderer draws nothing.
        if (getRenderer() != null)
        {
            getRenderer().initLabels(plane, context);
        }
    }

    /** Places the group's data labels, once the series are drawn, on the canvas that is current. */
    public void bindContext(RenderContext2 context)
    {
        if (getRenderer() != null)
        {
            getRenderer().applyRenderers(context);
        }
    }

    /** Adds the group's legend entries to the legend. */
    public void applyLayout(ChartLegendLayout legendLayout, RenderContext2 context)
    {
        if (getRenderer() != null)
        {
            getRenderer().drawLegend(legendLayout, context);
        }
    }
}
