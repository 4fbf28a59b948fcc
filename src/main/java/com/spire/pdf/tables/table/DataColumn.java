/*
 * Describes one column of a DataTable. The name, label, read-only flag and owning table are kept
 * here, while the data type, default value and per-row cell values live in a ColumnInfo made by
 * the constructor. Reads and writes by row index, including text parsing and string formatting, go
 * straight to that ColumnInfo and may throw DataException. Every constructor chains down to the
 * two-argument one, and a name alone gives data type 0.
 */
package com.spire.pdf.tables.table;

import com.spire.pdf.packages.ColumnInfo;
import com.spire.pdf.packages.LabelledOffset;
import com.spire.pdf.packages.TextEncoder;

public class DataColumn
{

    public DataColumn()
    {
        // Takes its name from a decoded string and, through the single-name constructor, gets data
        // type 0.
        this(LabelledOffset.decodeString(""));
    }

    public DataColumn(int dataType)
    {
        this(TextEncoder.decodeText(""), dataType);
    }

    public DataColumn(String columnName)
    {
        this(columnName, 0);
    }

    public DataColumn(String columnName, int dataType)
    {
        // The ColumnInfo is made once here and has no setter, so getColumnInfo returns the same
        // object for the column's whole life.
        columnInfo = new ColumnInfo(dataType);
        this.columnName = columnName;
    }

    public String getColumnName()
    {
        return columnName;
    }

    public void setColumnName(String columnName)
    {
        this.columnName = columnName;
    }

    /**
     * The type is held only in ColumnInfo, with no copy here, so the getter and setter can never
     * disagree.
     */
    public int getDataType()
    {
        return getColumnInfo().getDataType();
    }

    public void setDataType(int value)
    {
        getColumnInfo().setDataType(value);
    }

    public String getDataTypeName()
    {
        return columnInfo.getTypeName();
    }

    public void setDataTypeName(String value)
    {
        getColumnInfo().setTypeName(value);
    }

    public Object getValueAt(int rowIndex)
        throws DataException
    {
        return columnInfo.getValue(rowIndex);
    }

    public void setValueAt(int rowIndex, Object value)
        throws DataException
    {
        columnInfo.setValue(rowIndex, value);
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String caption)
    {
        label = caption;
    }

    public ColumnInfo getColumnInfo()
    {
        return columnInfo;
    }

    public DataTable getTable()
    {
        return table;
    }

    public void setTable(DataTable table)
    {
        this.table = table;
    }

    public Object getDefaultValue()
    {
        return columnInfo.getDefaultValue();
    }

    public void setDefaultValue(Object defaultValue)
    {
        columnInfo.setDefaultValue(defaultValue);
    }

    /**
     * The flag is only stored; setValueAt and setValueFromText do not read it before writing.
     */
    public boolean isReadOnly()
    {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    public void setValueFromText(int rowIndex, String value)
        throws DataException
    {
        columnInfo.parseAndSet(rowIndex, value);
    }

    public String getFormattedValue(int index)
        throws DataException
    {
        return columnInfo.getAsString(index);
    }

    public boolean isValueValidAt(int rowIndex)
    {
        return columnInfo.isNullAt(rowIndex);
    }

    /**
     * Called for each column by DataColumnCollection.setMaxLength, which passes the same length to
     * all of them.
     */
    public void setMaxLength(int newLength)
    {
        columnInfo.ensureCapacity(newLength);
    }

    public void clear()
    {
        clear();
    }

    private DataTable table;
    private ColumnInfo columnInfo;
    private String columnName;
    private String label;
    private boolean readOnly;
}
