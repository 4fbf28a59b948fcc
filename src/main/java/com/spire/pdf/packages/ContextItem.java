package com.spire.pdf.packages;

/**
 * A product or component a licence is checked for: its name and the year and month of its
 * release.
 */
public class ContextItem {
    private String label;
    private int year;
    private int month;

    /**
     * Stored as given; the month is not checked against 1 to 12.
     */
    public ContextItem(String label, int year, int month) {
        this.label = label;
        this.year = year;
        this.month = month;
    }

    public String getLabel() {
        return this.label;
    }

    public int getYear() {
        return this.year;
    }

    public int getMonth() {
        return this.month;
    }
}
