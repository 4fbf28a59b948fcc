package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataException;

import java.math.BigDecimal;
import java.sql.Types;

/**
 * The values of one column of a data table, one a row, with the column's data type (a
 * {@link java.sql.Types} code; 0 for a column that takes values as they come), its type name and its
 * default value. Rows are numbered from 1; a row that was never set holds the default value.
 */
public class ColumnInfo {
    private int dataType;
    private String typeName;
    private Object defaultValue;
    private Object[] values = new Object[0];
    private boolean[] assigned = new boolean[0];

    public ColumnInfo(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int value) {
        dataType = value;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String value) {
        typeName = value;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object value) {
        defaultValue = value;
    }

    /** Makes room for rows up to the given row number. */
    public void ensureCapacity(int rowCount) {
        // Both arrays get rowCount + 1 slots so that row rowCount itself is valid:
        // ensureCapacity(3) gives length 4. They never shrink, and existing values keep their
        // rows.
        if (rowCount + 1 > values.length) {
            Object[] newValues = new Object[rowCount + 1];
            boolean[] newAssigned = new boolean[rowCount + 1];
            System.arraycopy(values, 0, newValues, 0, values.length);
            System.arraycopy(assigned, 0, newAssigned, 0, assigned.length);
            values = newValues;
            assigned = newAssigned;
        }
    }

    private void checkRow(int rowIndex) throws DataException {
        // Any row from 0 up to the last ensureCapacity count passes; a row past it throws instead
        // of growing the column.
        if (rowIndex < 0 || rowIndex >= values.length) {
            throw new DataException("row " + rowIndex + " is out of range");
        }
    }

    public Object getValue(int rowIndex) throws DataException {
        checkRow(rowIndex);
        // The default shows only for rows never set: a row set to null reads null, even when the
        // default is not null.
        return assigned[rowIndex] ? values[rowIndex] : defaultValue;
    }

    public void setValue(int rowIndex, Object value) throws DataException {
        checkRow(rowIndex);
        values[rowIndex] = value;
        assigned[rowIndex] = true;
    }

    /** True when the row holds no value. */
    public boolean isNullAt(int rowIndex) {
        // Unlike getValue, a row outside the column answers true here instead of throwing.
        if (rowIndex < 0 || rowIndex >= values.length) {
            return true;
        }
        return (assigned[rowIndex] ? values[rowIndex] : defaultValue) == null;
    }

    /** The row's value as text; null for no value. */
    public String getAsString(int rowIndex) throws DataException {
        Object value = getValue(rowIndex);
        return value == null ? null : value.toString();
    }

    /** Sets the row's value from text, read as the column's data type. */
    public void parseAndSet(int rowIndex, String text) throws DataException {
        setValue(rowIndex, parse(text));
    }

    private Object parse(String text) throws DataException {
        // Null text stores null and marks the row as set, so the default no longer shows for it.
        if (text == null) {
            return null;
        }
        // Only the typed parsers see the trimmed text; the default branch keeps the text exactly
        // as given.
        String s = text.trim();
        try {
            switch (dataType) {
                case Types.TINYINT:
                case Types.SMALLINT:
                case Types.INTEGER:
                    return Integer.valueOf(s);
                case Types.BIGINT:
                    return Long.valueOf(s);
                case Types.REAL:
                case Types.FLOAT:
                    return Float.valueOf(s);
                case Types.DOUBLE:
                    return Double.valueOf(s);
                case Types.NUMERIC:
                case Types.DECIMAL:
                    return new BigDecimal(s);
                case Types.BIT:
                case Types.BOOLEAN:
                    // Boolean.valueOf never fails: any text other than "true", in any case, gives
                    // false.
                    return Boolean.valueOf(s);
                case Types.DATE:
                    return java.sql.Date.valueOf(s);
                case Types.TIME:
                    return java.sql.Time.valueOf(s);
                case Types.TIMESTAMP:
                    return java.sql.Timestamp.valueOf(s);
                default:
                    return text;
            }
        } catch (IllegalArgumentException e) {
            // Number, date and time parse failures all arrive as IllegalArgumentException
            // (NumberFormatException is one), and the message quotes the untrimmed text.
            throw new DataException("'" + text + "' is not a value of the column's type");
        }
    }
}
