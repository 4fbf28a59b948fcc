package com.spire.pdf.packages;

/**
 * Asks the handler for the values of one row of a table; the handler sets them, one a column.
 */
public class RowValuesEventArgs {
    private final int columnCount;
    private final int rowIndex;
    private String[] values;

    public RowValuesEventArgs(int columnCount, int rowIndex) {
        this.columnCount = columnCount;
        this.rowIndex = rowIndex;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public String[] getValues() {
        return values;
    }

    /**
     * Values go one per column; the length is not checked against columnCount. They stay null
     * until set.
     */
    public void setValues(String[] value) {
        values = value;
    }
}
