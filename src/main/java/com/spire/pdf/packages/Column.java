package com.spire.pdf.packages;

/**
 * One value of a chart data series: its position in the series and the kind of value it holds
 * ({@link #BLANK}, {@link #TEXT} or {@link #NUMBER}). Subclasses give the value as a number and
 * as display text. The chart's data point items (AbstractTextItem) under their series name.
 */
public abstract class Column extends AbstractTextItem implements Cloneable {
    /** No value: the point is left out of the chart. */
    public static final int BLANK = 0;
    public static final int TEXT = 1;
    public static final int NUMBER = 2;

    /**
     * type should be BLANK, TEXT or NUMBER; it is passed on unchecked.
     */
    protected Column(int index, int type) {
        super(index, type);
    }

    public int getType() {
        // getType returns getValueType under another name.
        return getValueType();
    }

    /** The value as a float coordinate. */
    public abstract float getWidth();

    public abstract double getValue();

    /** The value as the chart shows it. */
    public abstract String getText();

    /** Whether the value reads as a date rather than a plain number; only numbers may. */
    public boolean isEmpty() {
        return false;
    }

    /** Whether the point has no value. */
    public boolean isFlag() {
        return getValueType() == BLANK;
    }

    public boolean isEnabled() {
        // Same as isFlag: true only for a blank point.
        return isFlag();
    }

    /** Whether the point is a category (text) rather than a number: its position is its index. */
    public boolean isVisible() {
        return getValueType() == TEXT;
    }

    public Column copy() {
        try {
            // The class implements Cloneable, so this exception is not expected; it is rethrown
            // unchecked if it occurs.
            return (Column) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
