package com.spire.pdf.packages;

/**
 * The bar-of-pie or pie-of-pie group (type 12): the values split off the first pie are drawn as a
 * second pie or a stacked bar beside it. Its settings, as the reader keeps them: 8 the series
 * lines' shape properties, 10 the gap width, 26 the custom split's point indexes, 27 the split
 * type (0 auto, 1 cust, 2 percent, 3 pos, 4 val), 28 the second pie's size in percent of the first,
 * 29 the split position, 30 the second plot's type (0 bar, 1 pie).
 */
public class PieChart extends Chart {

    public PieChart() {
        super(12);
        // Defaults: no custom points, automatic split, second plot 75 percent of the first, no
        // split position, second plot a pie.
        getProperties().set(26, new int[0]);
        getProperties().set(27, 0);
        getProperties().set(28, 75);
        // NaN marks an unset split position; getOpacity returns it as it is.
        getProperties().set(29, Double.NaN);
        getProperties().set(30, 1);
    }

    /** The shape properties of the series lines joining the two plots. */
    public BrushHandle getPaint() {
        return (BrushHandle) getProperties().get(8);
    }

    /** The second plot's type: 0 a bar, 1 a pie. */
    public int getCap() {
        // Unboxes directly, so anything other than an Integer stored under key 30 throws
        // ClassCastException.
        return (Integer) getProperties().get(30);
    }

    /** The second plot's size, in percent of the first pie. */
    public int getLength() {
        return (Integer) getProperties().get(28);
    }

    /** The gap between the two plots, in percent of the first pie's radius. */
    public int getMode() {
        return (Integer) getProperties().get(10);
    }

    /** How the values are split between the plots (0 auto, 1 cust, 2 percent, 3 pos, 4 val). */
    public int getWidth() {
        return (Integer) getProperties().get(27);
    }

    /** The indexes of the points a custom split puts on the second plot. */
    public int[] getDashArray() {
        return (int[]) getProperties().get(26);
    }

    /** The split position: a percentage, a value or a count of last points, by the split type. */
    public double getOpacity() {
        // Read through Number so that an Integer or a Double under key 29 both work; setOpacity
        // stores a Double.
        return ((Number) getProperties().get(29)).doubleValue();
    }

    public void setOpacity(double value) {
        getProperties().set(29, value);
    }
}
