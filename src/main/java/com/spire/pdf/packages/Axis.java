/*
 * Holds the layout state of one chart axis: its position code (anchor), direction, tick and label
 * settings, scale values and bounds. It also links the axis to its plot area, its parent display
 * units and its render context. Most members are plain field accessors. The derived ones work out
 * orientation (isHorizontal, isPercentMode, getEffectiveState, isFlipped) and measure label text
 * through NumberFormatter2 and ErrorMessages32; the data collector, label width and layout are
 * created on first use and then cached. getShifted and the methods built on it need setPlotArea
 * first, the width and fit methods need setContext and setTargetRect, and copy rebuilds the layout
 * so the clone gets its own.
 */
package com.spire.pdf.packages;

public class Axis implements PdfCursor, Cloneable
{
    /**
     * Source of the number format that getFormatOverride and getText read.
     */
    private QuaternaryHandler legend;
    private RenderSettings styles;
    /**
     * Needed by getShifted, and through it by isFullyVisible and getEffectiveState.
     */
    private ChartPlotter plotArea;
    private BrushHandle clipBounds;
    private BrushHandle outerBounds;


    /**
     * Rectangle that fitsWithin and measureColumns measure against; it stays null until
     * setTargetRect, and those methods throw until then.
     */
    private FloatRect targetRect;

    public int getIndex()
    {
        return this.index;
    }
    public void setTargetRect(FloatRect plotAreaTargetRect)
    {
        this.targetRect = plotAreaTargetRect;
    }
    public boolean isEmpty2()
    {
        // True when the styles hold no pages; isFlipped uses this to swap the meaning of
        // directions 0 and 1.
        return this.getStyles().getPageCount() == 0 ? true : false;
    }
    public int getMargin()
    {
        return margin;
    }
    public void setIndex(int value)
    {
        this.index = value;
    }
    /**
     * Render context used to measure text; getCachedWidth and measureColumns need it set.
     */
    private RenderContext2 context;

    /**
     * minValue and dataScale start as NaN, and direction starts at 2, so isStacked is true for a
     * new axis. tickCount starts at 100, so getTotalExtent adds half the cached width. alignment
     * is the only value the caller gives.
     */
    public Axis(int alignment)
    {
        this.anchor = 0;
        this.rotation = 0;
        this.index = 0;
        this.state = 0;
        this.margin = 1;
        this.tickCount = 100;
        this.precision = 3;
        this.seriesCountField = 3;
        this.offset = 0;
        this.minValue = Double.NaN;
        this.mode = 0;
        this.dataScale = Double.NaN;
        this.styles = new RenderSettings();
        this.bounds = new BrushHandle();
        this.direction = 2;
        this.fontSet = new TextBodyContent();
        this.alignment = alignment;
    }
    @Override
    public boolean isOpen()
    {
        return false;
    }
    @Override
    public boolean isEmpty()
    {
        return false;
    }
    public void setEnabled(boolean value)
    {
        this.enabled = value;
    }
    public BrushHandle getBounds()
    {
        return bounds;
    }
    public float getTotalExtent()
    {
        // Quarter of the label width plus the width times tickCount/200; a width of 8 with the
        // default tickCount 100 gives 2 + 4 = 6.
        return getQuarterWidth() + getCachedWidth() * ((float) getTickCount() / 200.0f);
    }
    public double getScaleFactor()
    {
        return this.cachedScale;
    }
    public void setDirection(int value)
    {
        this.direction = value;
    }
    public void setAnchor(int value)
    {
        this.anchor = value;
    }
    public QuaternaryHandler getLegend()
    {
        return legend;
    }
    public void setLegend(QuaternaryHandler value)
    {
        this.legend = value;
    }
    public boolean isFullyVisible()
    {
        // True only when the plot-area axis found by this axis's padding has index 0 and this
        // alignment is 0 or 1.
        return this.getShifted().getIndex() == 0 && (this.alignment == 0 || this.alignment == 1);
    }
    public boolean isAutoFit()
    {
        return autoFit;
    }
    public void setAutoFit(boolean value)
    {
        this.autoFit = value;
    }
    public void setState(int value)
    {
        this.state = value;
    }
    public int getPadding()
    {
        return this.padding;
    }
    public void setPadding(int value)
    {
        this.padding = value;
    }
    public int getCount2()
    {
        return this.count;
    }
    public int getSeriesCount()
    {
        return this.seriesCountField;
    }
    public void setClipBounds(BrushHandle value)
    {
        this.clipBounds = value;
    }
    public int getState()
    {
        return this.state;
    }
    public void setContext(RenderContext2 context)
    {
        this.context = context;
    }
    public BrushHandle getOuterBounds()
    {
        return this.outerBounds;
    }
    public int getOffset()
    {
        return this.offset;
    }
    public void setOffset(int value)
    {
        this.offset = value;
    }
    public boolean isReversed()
    {
        return this.reversed;
    }
    public int getAnchor()
    {
        return this.anchor;
    }
    public void setReversed(boolean value)
    {
        this.reversed = value;
    }
    public int getDirection()
    {
        return this.direction;
    }
    public boolean isStacked()
    {
        return this.getDirection() == 2 ? true : false;
    }
    public int getRotation()
    {
        return this.rotation;
    }
    public void setRotation(int value)
    {
        this.rotation = value;
    }
    public double getParentScale()
    {
        // Returns 1.0 when no parent is set.
        return this.getParent() != null ? this.getParent().getDataScale() : 1.0;
    }
    public void setParent(DisplayUnits value)
    {
        // A null value is ignored and the current parent is kept; otherwise the axis registers
        // itself with the new parent before storing it.
        if (value == null)
        {
            return;
        }
        value.addAxis(this);
        this.parent = value;
    }
    public void setDirty(boolean value)
    {
        this.dirty = value;
    }
    private AxisDataCollector dataCollector;

    /** The data the axis is scaled to, as the plot area hands it the series drawn on it. */
    public AxisDataCollector getRenderer()
    {
        // Created on the first call and kept, so every later call returns the same collector.
        if (dataCollector == null)
        {
            dataCollector = new AxisDataCollector();
        }
        return dataCollector;
    }

    public RenderSettings getStyles()
    {
        return styles;
    }
    public boolean isFlipped()
    {
        // With pages present, direction 1 always flips and direction 0 never does, while other
        // directions flip only when the effective state is 0 or 1. Empty styles swap the roles of
        // 0 and 1. Because && binds before ||, z3 alone decides a true result.
        boolean z1 = this.getEffectiveState() == 1 || this.getEffectiveState() == 0;
        boolean z2 = this.isEmpty2() ? this.getDirection() == 1 : this.getDirection() == 0;
        boolean z3 = this.isEmpty2() ? this.getDirection() == 0 : this.getDirection() == 1;
        return z1 && !z2 || z3;
    }
    public int getPrecision()
    {
        return precision;
    }
    public void setScaleFactor(double value)
    {
        this.cachedScale = value;
    }
    public int getSpacing()
    {
        return spacing;
    }
    public void setOffsetValue(int value)
    {
        // Writes seriesCountField, the value getSeriesCount returns, not offset.
        this.seriesCountField = value;
    }
    /** The major time unit of a date axis (majorTimeUnit: 0 auto, 1 days, 2 months, 3 years), as DateAxisLayout reads getOffset. */
    public void setCount2(int value)
    {
        // Writes offset, not count; getCount2 still returns the count set through setCount.
        this.offset = value;
    }
    public void setSpacing(int value)
    {
        this.spacing = value;
    }
    public float getCachedWidth()
    {
        // NaN means not yet measured. The first measurement is kept for all later calls, including
        // getQuarterWidth and getTotalExtent.
        if (Float.isNaN(cachedWidth))
        {
            cachedWidth =
                    NumberFormatter2.getTextWidth(getFontSet(), context, false);
        }
        return cachedWidth;
    }
    public void setMode(int value)
    {
        this.mode = value;
    }
    public void setPrecision(int value)
    {
        this.precision = value;
    }
    public void setReady(boolean value)
    {
        this.ready = value;
    }
    /** Whether the plot is percent-stacked, so the value axis stops at 1 (as LinearAxisTicks reads isReady). */
    public void setStacked(boolean value)
    {
        // Writes the same ready field as setReady, so isReady shows whichever was called last;
        // isStacked reads direction instead.
        this.ready = value;
    }
    public boolean isReady()
    {
        return this.ready;
    }
    public double getDataScale()
    {
        return this.dataScale;
    }
    public boolean isFinalState()
    {
        return this.getDirection() == 3 ? true : false;
    }
    /** The axis' own number format code, or null where it has none or takes the source data's. */
    public String getFormatOverride()
    {
        // A missing legend and a source-linked one both yield null here, whereas getText returns
        // an empty string only when there is no legend.
        if (this.getLegend() == null || this.getLegend().isSourceLinked())
        {
            return null;
        }
        return this.getLegend().getValue();
    }
    public String getText()
    {
        if (this.getLegend() == null)
        {
            return "";
        }
        else
        {
            return this.getLegend().getValue();
        }
    }
    public void setMinValue(double value)
    {
        this.minValue = value;
    }
    public void setPlotArea(ChartPlotter plotArea)
    {
        this.plotArea = plotArea;
    }
    public int getGridIndex()
    {
        return this.gridIndex;
    }
    public void setGridIndex(int value)
    {
        this.gridIndex = value;
    }
    public int getTickCount()
    {
        return this.tickCount;
    }
    public boolean isLocked()
    {
        return this.locked;
    }
    public void setTickCount(int value)
    {
        this.tickCount = value;
    }
    public BrushHandle getClipBounds()
    {
        return this.clipBounds;
    }
    public TextBodyContent getFontSet()
    {
        return this.fontSet;
    }
    public void setDataScale(double value)
    {
        dataScale = value;
    }
    /** Whether the axis lies along the bottom or top of the plot area (axPos b or t, codes 0 and 3). */
    public boolean isHorizontal()
    {
        return getAnchor() == 0 || getAnchor() == 3;
    }
    /** The alignment of the tick labels (lblAlgn: 0 ctr, 1 l, 2 r). */
    public void setXObjectCode(int value)
    {
        this.labelAlignment = value;
    }
    private int labelAlignment;
    public boolean isPercentMode()
    {
        // True for anchors 1 and 2, the complement of isHorizontal over codes 0 to 3;
        // measureColumns and fitsWithin then stack labels along the height.
        if (getAnchor() != 1 && getAnchor() != 2)
        {
            return false;
        }
        return true;
    }
    /** Whether the category labels are drawn on one level even where the categories have several (noMultiLvlLbl). */
    public void setNoMultiLevelLabels(boolean value)
    {
        this.noMultiLevelLabels = value;
    }
    private boolean noMultiLevelLabels;
    public boolean isEnabled()
    {
        return this.enabled;
    }
    public boolean fitsWithin(AbstractTextItem[] values)
    {
        // Compares the target height (anchors 1 and 2) or width (other anchors) with the extent
        // from measureColumns; an equal extent counts as fitting.
        double availableDistance = isPercentMode() ? targetRect.getHeight() : targetRect.getWidth();

        double requiredDistance = measureColumns(values);

        return availableDistance >= requiredDistance ? true : false;
    }
    @Override
    public void reset()
    {
        // Sets a handler from NumberFormatter2.fromText only when current settings exist and have
        // none; an existing handler is left in place.
        if (getCurrent() != null && getCurrent().getHandler() == null)
        {
            getCurrent().setHandler(NumberFormatter2.fromText(TextTransform.transformText("")));
        }
    }
    private ReaderSettings renderer;
    @Override
    public ReaderSettings getCurrent()
    {
        return renderer;
    }
    @Override
    public void addItem(ReaderSettings value)
    {
        renderer = value;
    }
    // Maps the anchor to its counterpart position.
    @Override
    public int getCount()
    {
        // 0 goes to 1, 1 to 2, 2 to 3 and 3 to 0, so the four codes rotate by one; any other
        // anchor also gives 0.
        switch (getAnchor())
        {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 0;
            default:
                return 0;
        }
    }
    /**
     * NaN until getCachedWidth first measures; clone carries a measured value over to the copy.
     */
    private float cachedWidth = Float.NaN;
    public Object duplicate()
    {
        try
        {
            // Object.clone copies the fields shallowly; since Axis implements Cloneable, the catch
            // only wraps the checked exception.
            return clone();
        }
        catch (CloneNotSupportedException ex)
        {
            throw new IllegalStateException(ex);
        }
    }
    private AxisBase cachedLayout;
    public AxisBase getLayout()
    {
        // Built once per axis by AxisBase.createLayout and then cached.
        if (cachedLayout == null)
        {
            cachedLayout = AxisBase.createLayout(this);
        }
        return cachedLayout;
    }
    public Axis copy()
    {
        Axis copy = (Axis) duplicate();
        // The shallow clone shares cachedLayout, so it is cleared to make getLayout build a new
        // one, and this layout's state is then copied into it; other reference fields such as
        // styles and bounds stay shared.
        copy.cachedLayout = null;
        getLayout().copyTo(copy.getLayout());
        return copy;
    }
    public void setOuterBounds(BrushHandle value)
    {
        this.outerBounds = value;
    }
    public Axis getShifted()
    {
        // Looks up another axis of the plot area by this axis's padding value; without setPlotArea
        // this throws NullPointerException.
        return this.plotArea.getAxis(getPadding());
    }
    private DisplayUnits parent;
    public void setAxisFormat(DisplayUnits value)
    {
        setParent(value);
    }
    public int getEffectiveState()
    {
        // State 1 with one page on the shifted axis, or state 2 with none, turns anchor 1 into 2
        // and anchor 0 into 3. The opposite pairing turns 2 into 1 and 3 into 0. Any other case
        // returns the anchor itself, for example state 0 or a page count above 1.
        if (getState() == 1 && getShifted().getStyles().getPageCount() == 1 || getState() == 2 && getShifted().getStyles().getPageCount() == 0)
        {

            if (getAnchor() == 1)
            {
                return 2;
            }
            else if (getAnchor() == 0)
            {
                return 3;
            }
        }
        if (getState() == 2 && getShifted().getStyles().getPageCount() == 1 || getState() == 1 && getShifted().getStyles().getPageCount() == 0)
        {
            if (getAnchor() == 2)
            {
                return 1;
            }
            else if (getAnchor() == 3)
            {
                return 0;
            }
        }
        return getAnchor();
    }
    private boolean enabled;
    public boolean isDirty()
    {
        return dirty;
    }
    public void setLocked(boolean value)
    {
        locked = value;
    }
    private boolean dirty;
    public DisplayUnits getParent()
    {
        return this.parent;
    }
    public int getAlignment()
    {
        return this.alignment;
    }
    private int alignment;
    public void setCount(int value)
    {
        this.count = value;
    }
    private int count;
    public int getMode()
    {
        return this.mode;
    }
    public float getQuarterWidth()
    {
        return getCachedWidth() / 4.0f;
    }
    private TextBodyContent fontSet;
    public double getMinValue()
    {
        return this.minValue;
    }
    private double minValue;
    public void setScaleFactorValue(int value)
    {
        // Writes margin, the value getMargin returns, not cachedScale.
        this.margin = value;
    }
    private boolean locked;
    private int spacing;
    private int offset;

    // Space needed to lay out all column labels side by side, plus a fixed extra extent.
    private double measureColumns(AbstractTextItem[] columns)
    {
        // Both maxima start at NumberFormatter2's width for the axis font set, so the result is
        // never below that per label.
        float titleWidth, titleHeight;
        titleWidth = titleHeight =
                NumberFormatter2.getTextWidth(getFontSet(), this.context, false);
        History stats = this.context.getChartSpace().getTextProperties().getTextProperties();
        PdfParagraphProperties formats = this.context.getChartSpace().getTextProperties().getParagraphStyle();

        float scaleTotal = this.targetRect.getWidth();
        ChartElement chart = this.context.getStyles().getOutline();
        // Lays out each label at the full target width and keeps the largest width and height
        // seen.
        for (AbstractTextItem column : columns)
        {
            ErrorMessages32 format =
                    ErrorMessages32.layoutText(
                            NumberFormatter2.fromText(column.getText()),
                            getFontSet(),
                            getBounds(),
                            stats,
                            formats,
                            scaleTotal,
                            this.context,
                            chart,
                            true
                    );
            titleWidth =
                    Math.max(format.getBounds().getWidth(), titleWidth);
            titleHeight =
                    Math.max(format.getBounds().getHeight(), titleHeight);
        }
        // A width measured for a default TextBodyContent plus MIN_MARGIN_EXTENT is added once,
        // whatever the label count.
        float totalDistance =
                NumberFormatter2.getTextWidth(
                        new TextBodyContent(),
                        this.context,
                        false) + MIN_MARGIN_EXTENT;
        // Vertical axes count label height per label, others label width; three labels whose
        // widest is 20 give 60 plus the fixed extent.
        if (isPercentMode())
        {
            return titleHeight * columns.length + totalDistance;
        }
        return titleWidth * columns.length + totalDistance;
    }

    private BrushHandle bounds;
    private int gridIndex;
    private double dataScale;
    private int index;
    private int mode;
    /**
     * Fixed extent that measureColumns adds to every result.
     */
    private static final float MIN_MARGIN_EXTENT = 153000.0F;
    private int margin;
    private int seriesCountField;
    private int rotation;
    private int precision;
    private boolean ready;
    private boolean autoFit;
    private boolean reversed;
    private int anchor;
    private int direction;
    private int tickCount;
    private double cachedScale;
    private int state;
    private int padding;
}
