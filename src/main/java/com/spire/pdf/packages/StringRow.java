/*
 * StringRow holds one row of string values together with its column count and row index; setValues
 * checks the array length against the count.
 */
package com.spire.pdf.packages;

public class StringRow extends RowBase
{
    private String[] values;
    private int columnCount;
    private int rowIndex;

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    /**
     * A negative column count throws; zero is allowed and turns off the length check in setValues.
     */
    public StringRow(int columnCount, int rowIndex) {
        if (columnCount < 0) {
            throw new IllegalArgumentException(GlyphEncoding.decodeString(""));
        }
        this.columnCount = columnCount;
        this.rowIndex = rowIndex;
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] value) {
        // Null is always accepted, and any length is accepted when columnCount is 0. With
        // columnCount 3, an array of length 2 throws.
        if ((columnCount != 0) && (value != null) && (value.length != columnCount)) {
            throw new IllegalArgumentException(MessageDecoder.xorDecode(""));
        }
        values = value;
    }
}
