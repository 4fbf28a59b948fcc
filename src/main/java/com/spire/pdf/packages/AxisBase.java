package com.spire.pdf.packages;

/**
 * The layout of a chart axis: turns the axis's data items (sorted by value) into the items the axis
 * shows (value ticks, dates, categories), and keeps them with the outer extent they span.
 */
public abstract class AxisBase
{
    protected Axis axis;

    private AbstractTextItem[] bounds;
    /**
     * NaN means no extent yet; the first non-empty layout sets it.
     */
    private float minimum = Float.NaN;
    private float maximum = Float.NaN;

    protected AxisBase(Axis axis)
    {
        this.axis = axis;
    }

    /**
     * The layout for the kind of axis (its alignment, from the element it was read from: 0 catAx,
     * 1 dateAx, 2 serAx, 3 valAx): dates for a date axis, value ticks for a value axis, the
     * categories themselves for the others.
     */
    public static AxisBase createLayout(Axis axis)
    {
        // Series and category axes both fall to the default and show their items as they are.
        switch (axis.getAlignment())
        {
            case 1:
                return new DateAxisLayout(axis);
            case 3:
                return new LinearAxisTicks(axis);
            default:
                return new ArrayTransformer(axis);
        }
    }

    /**
     * Makes the items the axis shows from its data items.
     * @param source the data items, sorted by value.
     * @return the axis items.
     */
    public abstract AbstractTextItem[] generateTicks(AbstractTextItem[] source);

    /** The axis items last laid out. */
    public AbstractTextItem[] getBounds()
    {
        return this.bounds;
    }

    /**
     * Keeps the items as the axis items, spanning from the first item's value to the last one's
     * unless the extent was widened past them.
     * @return the items.
     */
    protected AbstractTextItem[] getOuterBounds(AbstractTextItem[] items)
    {
        this.bounds = items;
        // An empty array still replaces the items but leaves the extent as it was.
        if (items.length > 0)
        {
            // The extent only grows here: a minimum of 2 set by extendMin stays 2 when the first
            // item's value is 5.
            this.minimum = Float.isNaN(this.minimum) ? items[0].getWidth() : Math.min(this.minimum, items[0].getWidth());
            // The first and last items are the ends only because the items come sorted by value.
            this.maximum = Float.isNaN(this.maximum) ? items[items.length - 1].getWidth() : Math.max(this.maximum, items[items.length - 1].getWidth());
        }
        return items;
    }

    /** Widens the axis extent up to the value, past the last item. */
    protected void extendMax(float value)
    {
        // Sets the extent outright; later layouts only widen it from this value.
        this.maximum = value;
    }

    /** Widens the axis extent down to the value, before the first item. */
    protected void extendMin(float value)
    {
        this.minimum = value;
    }

    public void copyTo(AxisBase target)
    {
        // The array is cloned but its items are shared with the target.
        target.bounds = this.bounds == null ? null : this.bounds.clone();
        target.minimum = this.minimum;
        target.maximum = this.maximum;
    }
}
