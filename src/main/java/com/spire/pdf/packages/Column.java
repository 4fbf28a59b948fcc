package com.spire.pdf.packages;

/**
 * One value of a chart data series: its position in the series and the kind of value it holds
 * ({@link #BLANK}, {@link #TEXT} or {@link #NUMBER}). Subclasses give the value as a number and
 * as display text.
 */
public abstract class Column implements Cloneable {
    /** No value: the point is left out of the chart. */
    public static final int BLANK = 0;
    public static final int TEXT = 1;
    public static final int NUMBER = 2;

    private final int index;
    private final int type;

    protected Column(int index, int type) {
        this.index = index;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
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
        return type == BLANK;
    }

    public boolean isEnabled() {
        return isFlag();
    }

    public Column copy() {
        try {
            return (Column) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
