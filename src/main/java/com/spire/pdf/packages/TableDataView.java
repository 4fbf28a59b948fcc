/*
 * Presents a DataTable, a single DataColumn or an ArrayUtil array as rows of strings that are read
 * one at a time. Each public constructor sets one source together with the row and column counts.
 * getNextRow takes a one-element int array as a cursor, and the table and array readers advance it
 * after producing a row. For a table, rows can be cached as DataRow snapshots, and the table's
 * change events, forwarded through the static forward methods, drop that cache.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.tables.table.DataColumn;
import com.spire.pdf.tables.table.DataColumnCollection;
import com.spire.pdf.tables.table.DataException;
import com.spire.pdf.tables.table.DataRow;
import com.spire.pdf.tables.table.DataTable;

public class TableDataView
{
    /**
     * Only one of table, column and arrayValue is set, depending on the constructor used;
     * getNextRow and the count methods branch on which one is present.
     */
    private DataTable table;
    private DataColumn column;
    private ArrayUtil arrayValue;
    private int rowCount = 0;
    private int columnCount = 0;
    /**
     * Holds rows copied from the table on the first cached read; null means the cache has not been
     * built yet or was dropped by a change event.
     */
    private DataRow[] rowCache;
    private boolean cacheRows = true;

    /**
     * Reached through forwardColumnsChanged from the table's tableChanged event; any change
     * discards the cached rows so that the next read rebuilds them.
     */
    private void onColumnsChanged(Object sender, TableEventArgs e)
    {
        clearRowCache();
    }

    /**
     * Fired through forwardTableUpdated before a row changes, so the cache is dropped ahead of the
     * edit as well as after it in onRowsChanged.
     */
    private void onTableUpdated(Object sender, RowEventArgs e)
    {
        clearRowCache();
    }

    private void onRowsChanged(Object sender, RowEventArgs e)
    {
        clearRowCache();
    }

    /**
     * Checks whether the array can be read as a grid and writes its column count into
     * maxColumns[0]. For rank 1 with an array as the first item, every item must be a
     * one-dimensional array of the same length: three items of length 4 give true and 4, while
     * lengths 4, 4, 3 give false. A rank-1 array of plain values counts as one column, rank 2
     * takes its second dimension and any other rank fails.
     */
    private boolean isRectangularArray(ArrayUtil data, int[] maxColumns)
    {
        boolean isRectangular = false;
        switch (data.getRank())
        {
            case 1:
                {
                    int columns = 0;
                    ArrayUtil arr = VariantConverter.castTo(data.get_Item(0), ArrayUtil.class);
                    if (arr != null)
                    {
                        if (arr.getRank() > 1)
                        {
                            return false;
                        }
                        columns = arr.getLength();
                        int rows = data.getLength();
                        for (int i = 1; i < rows; i++)
                        {
                            int dimensions = 0;
                            // An item that is not an array leaves dimensions at 0, so it fails
                            // unless the first row is empty as well.
                            arr = VariantConverter.castTo(data.get_Item(i), ArrayUtil.class);
                            if (arr != null)
                            {
                                if (arr.getRank() > 1)
                                {
                                    return false;
                                }
                                dimensions = arr.getLength();
                            }
                            if (dimensions != columns)
                            {
                                return false;
                            }
                            isRectangular = true;
                            maxColumns[0] = columns;
                        }
                        return isRectangular;
                    }
                    // A flat array of values forms a single column
                    columns++;
                    maxColumns[0] = columns;
                    isRectangular = true;
                    break;
                }
            case 2:
                isRectangular = true;
                maxColumns[0] = data.getDimensionLength(1);
                break;
            default:
                isRectangular = false;
        }
        return isRectangular;
    }

    private Class getElementClass(Object[] rows)
    {
        return null;
    }

    /**
     * Returns null for a null dataset, and the delegating constructor then throws
     * NullArgumentException.
     */
    private static DataTable getTableFromDataSet(DataSetSource dataset, String tableName)
    {
        return dataset == null ? null : dataset.getTable(tableName);
    }

    private static DataTable getTableFromView(DataView view)
    {
        return view == null ? null : view.getTable();
    }

    public TableDataView(DataTable table)
    {
        if (table == null)
        {
            throw new NullArgumentException(StringDecoder.decodeXor(""), "");
        }
        else
        {
            this.attachTable(table);
        }
    }

    public TableDataView(DataView view)
    {
        this(getTableFromView(view));
    }

    public TableDataView(DataSetSource dataset, String tableName)
    {
        this(getTableFromDataSet(dataset, tableName));
    }

    public TableDataView(DataColumn column)
    {
        if (column == null)
        {
            throw new NullArgumentException(StringDecoder.decodeXor(""), "");
        }
        else if (column.getTable() == null)
        {
            throw new NullArgumentException(ExceptionMessages4.getMessage(""), "");
        }
        else
        {
            this.column = column;
            this.columnCount = 1;
            this.rowCount = this.getRowCount();
        }
    }

    /**
     * Rejects null arrays and arrays that are not rectangular; columns is a one-element out
     * parameter that isRectangularArray fills before the check.
     */
    public TableDataView(ArrayUtil array)
    {
        if (array == null)
        {
            throw new IllegalArgumentException(StringDecoder.decodeXor(""));
        }
        int[] columns = {this.columnCount};
        boolean notRectangular = !this.isRectangularArray(array, columns);
        this.columnCount = columns[0];
        if (notRectangular)
        {
            throw new IllegalArgumentException(ExceptionMessages4.getMessage(""));
        }
        this.arrayValue = array;
        this.rowCount = this.arrayValue.getLength();
    }

    /**
     * A table source counts up to the columnCount fixed when the table was attached, a column
     * source gives 1 and an array source gives its stored width. Later checks override earlier
     * ones, but only one source is ever set.
     */
    private int computeColumnCount()
    {
        int tmpColumnCount = 0;
        if (this.table != null)
        {
            for (int i = 0; i < columnCount; i++)
            {
                DataColumnCollection columns = this.table.getColumns();
                tmpColumnCount++;
                columns.get(i);
            }

        }
        if (column != null)
        {
            tmpColumnCount = 1;
        }

        if (arrayValue != null)
        {
            tmpColumnCount = this.columnCount;
        }

        return tmpColumnCount;
    }

    public int getColumnCount()
    {
        return this.computeColumnCount();
    }

    public int getRowCount()
    {
        return rowCount;
    }

    /**
     * Gathers the table's column names into a list and copies them into an array; a column source
     * replaces this with a one-name array. An array source, or a column source whose name fails
     * the check, yields null.
     */
    private String[] collectColumnNames()
    {
        String[] resultColumnNames = null;
        if (this.table != null)
        {
            ArrayList columnNames = new ArrayList();
            for (int i = 0; i < columnCount; i++)
            {
                DataColumn col = (DataColumn)this.table.getColumns().get(i);
                if (!StringHelper.sameOrEqual(col.getColumnName(), ""))
                {
                    columnNames.add(col.getColumnName());
                }
            }

            resultColumnNames = new String[columnNames.size()];
            for (int i = 0; i < columnNames.size(); i++)
            {
                resultColumnNames[i] = (String)columnNames.get_Item(i);
            }

        }
        if ((this.column != null) && (!StringHelper.sameOrEqual(this.column.getColumnName(), "")))
        {
            resultColumnNames = new String[1];
            resultColumnNames[0] = this.column.getColumnName();
        }
        return resultColumnNames;
    }

    public String[] getColumnNames()
    {
        return this.collectColumnNames();
    }

    public Class getColumnType(int index)
    {
        return null;
    }

    public Object getItem(int index)
    {
        return null;
    }

    public boolean isEmptyAt(int index)
    {
        return false;
    }

    public boolean isNullAt(int index)
    {
        return false;
    }

    private String[] getEmptyValues()
    {
        return new String[0];
    }

    private int mapIndex(int ipos)
    {
        return ipos;
    }

    private String[] getColumnValues(DataColumn col, int[] rowIndex)
    {
        return new String[0];
    }

    /**
     * Reads the row at rowIndex[0] and converts each cell with Base64Codec.objectToString. An
     * empty table throws IllegalArgumentException, and an index outside 0 to size-1 throws
     * IndexOutOfBoundsException. With caching on, the first call copies every DataRow reference
     * into rowCache, sized from the table at that moment, and later calls index that array until
     * an event clears it.
     */
    private String[] getRowValues(DataTable tbl, int[] rowIndex)
    {
        if (tbl.getRows().size() <= 0)
        {
            throw new IllegalArgumentException(StringDecoder.decodeXor(""));
        }
        else if ((rowIndex[0] < 0) || (rowIndex[0] >= tbl.getRows().size()))
        {
            throw new IndexOutOfBoundsException(ExceptionMessages4.getMessage(""));
        }
        else
        {
            Object[] tablebuffer = null;
            Object[] rowData;
            if (this.cacheRows)
            {
                if (this.rowCache == null)
                {
                    this.rowCache = new DataRow[tbl.getRows().size()];
                    for (int i = 0; i < tbl.getRows().size(); i++)
                    {
                        this.rowCache[i] = tbl.getRows().get(i);
                    }

                }
                try
                {
                    rowData = this.rowCache[rowIndex[0]].getArrayList();
                    tablebuffer = rowData;
                }
                catch (DataException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                try
                {
                    rowData = tbl.getRows().get(rowIndex[0]).getArrayList();
                    tablebuffer = rowData;
                }
                catch (DataException e)
                {
                    e.printStackTrace();
                }
            }
            ArrayList arrayList = new ArrayList();
            for (Object obj : tablebuffer)
            {
                msArrayList.add(arrayList, Base64Codec.objectToString(obj));
            }
            // Advances the caller's cursor so that the next getNextRow call reads the following
            // row.
            rowIndex[0] += 1;
            String[] tbRowValues = new String[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++)
            {
                tbRowValues[i] = (String)arrayList.get_Item(i);
            }

            return tbRowValues;
        }
    }

    /**
     * Turns one array row into columnCount strings and advances the cursor. If the first item of a
     * rank-1 array is an Object[], the array is read as jagged rows and the first columnCount
     * items of row rowIndex[0] are taken. Otherwise each element is a row of its own.
     */
    private String[] getArrayRowValues(ArrayUtil arr, int[] rowIndex)
    {
        String[] rowValues = null;
        switch (arr.getRank())
        {
            case 1:
                {
                    Object[] objArray;

                    if ((VariantConverter.castTo(arr.get_Item(0), Object[].class) != null))
                    {
                        rowValues = new String[columnCount];
                        objArray = VariantConverter.castTo(arr.get_Item(rowIndex[0]), Object[].class);
                        for (int col = 0; col < columnCount; col++)
                        {
                            rowValues[col] = Base64Codec.objectToString(objArray[col]);
                        }
                        rowIndex[0] += 1;
                        return rowValues;
                    }
                    else
                    {
                        rowValues = new String[columnCount];
                        // For a flat array columnCount is 1, so this loop writes the element once;
                        // with a wider count it repeats the same element in every column.
                        for (int col = 0; col < columnCount; col++)
                        {
                            rowValues[col] = Base64Codec.objectToString(arr.get_Item(rowIndex[0]));
                        }
                        rowIndex[0] += 1;
                        return rowValues;
                    }
                }
            case 2:
                {
                    rowValues = new String[columnCount];

                    for (int col = 0; col < columnCount; col++)
                    {
                        // A 2-D array is indexed as [row, column]; for example, row 2 of a 5 by 3
                        // array reads (2,0), (2,1) and (2,2).
                        rowValues[col] = Base64Codec.objectToString(arr.getIndexed(new int[] { rowIndex[0], col }));
                    }

                    break;
                }
            default:
                throw new IllegalArgumentException(StringDecoder.decodeXor(""));
        }
        rowIndex[0] += 1;
        return rowValues;
    }

    /**
     * Returns the row at rowIndex[0] as strings, or null once the cursor reaches rowCount, and
     * throws when the cursor is negative. The table and array readers advance the cursor by one,
     * while getColumnValues leaves it where it is.
     */
    public String[] getNextRow(int[] rowIndex)
    {
        if (rowIndex[0] < 0)
        {
            throw new IndexOutOfBoundsException(ExceptionMessages4.getMessage(""));
        }
        String[] rowStrs = null;
        if (rowIndex[0] < rowCount)
        {
            if (table != null)
            {
                rowStrs = this.getRowValues(table, rowIndex);
            }
            if (column != null)
            {
                rowStrs = this.getColumnValues(column, rowIndex);
            }
            if (arrayValue != null)
            {
                rowStrs = this.getArrayRowValues(arrayValue, rowIndex);
            }
        }
        return rowStrs;
    }

    public String[] getEmptyRow()
    {
        return this.getEmptyValues();
    }

    public int resolveColumnIndex(int index)
    {
        return index;
    }

    /**
     * Changing the mode does not clear an existing rowCache; it is kept and used again when
     * caching is turned back on.
     */
    public void setCacheRows(boolean value)
    {
        cacheRows = value;
    }

    public boolean isCacheRows()
    {
        return cacheRows;
    }

    private void clearRowCache()
    {
        rowCache = null;
    }

    private TableDataView() {}

    /**
     * Gives an empty table one default column first, so columnCount is at least 1, then records
     * the column and row counts as they are now. The three subscriptions route tableChanged,
     * rowChanging and rowChanged through the static forwarders to the private handlers, and each
     * handler only drops rowCache.
     */
    private void attachTable(DataTable tbl)
    {
        if (tbl.getColumns().size() == 0)
        {
            tbl.getColumns().add(new DataColumn(ExceptionMessages4.getMessage("")));
        }
        this.table = tbl;
        this.columnCount = table.getColumns().size();
        this.rowCount = table.getRows().size();
        // Any change to the table invalidates the cached rows
        this.table.tableChanged.add(
            new TableEventHandler()
        {
            @Override
            public void handle(Object sender, TableEventArgs args)
            {
                TableDataView.forwardColumnsChanged(TableDataView.this, sender, args);
            }

        });
        this.table.rowChanging.add(
            new RowEventHandler()
        {
            @Override
            public void handle(Object sender, RowEventArgs args)
            {
                TableDataView.forwardTableUpdated(TableDataView.this, sender, args);
            }

        });
        this.table.rowChanged.add(
            new RowEventHandler()
        {
            @Override
            public void handle(Object sender, RowEventArgs args)
            {
                TableDataView.forwardRowsChanged(TableDataView.this, sender, args);
            }

        });
    }

    /**
     * Static bridges called by the anonymous handlers registered in attachTable; each one calls
     * the matching private handler on the given instance.
     */
    public static void forwardColumnsChanged(TableDataView instance, Object sender, TableEventArgs e)
    {
        instance.onColumnsChanged(sender, e);
    }

    public static void forwardTableUpdated(TableDataView instance, Object sender, RowEventArgs e)
    {
        instance.onTableUpdated(sender, e);
    }

    public static void forwardRowsChanged(TableDataView instance, Object sender, RowEventArgs e)
    {
        instance.onRowsChanged(sender, e);
    }


}
