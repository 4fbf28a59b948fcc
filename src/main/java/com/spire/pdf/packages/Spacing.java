package com.spire.pdf.packages;

public class Spacing {

    /**
     * Holds leading and trailing spacing and a column count.
     */


    private double leading;
    private int columns;
    private double trailing;

    public Spacing() {
        // Columns default to 1, while leading and trailing default to 0.
        this.columns = 1;
    }

    public void setTrailing(double value) {
        trailing = value;
    }

    public void setLeading(double value) {
        leading = value;
    }

    public double getLeading() {
        return leading;
    }

    /// <summary>
    /// Number of columns.
    /// </summary>
    public void setColumns(int value) {
        // The count is stored as given; zero or negative values are not checked.
        columns = value;
    }

    public int getColumns() {
        return columns;
    }

    public double getTrailing() {
        return trailing;
    }
}
