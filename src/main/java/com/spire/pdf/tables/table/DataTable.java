package com.spire.pdf.tables.table;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.RowEventHandler;
import com.spire.pdf.packages.TableEventHandler;

import java.util.Date;
import java.util.List;
import java.util.Vector;

public class DataTable
{

    public static String defaultTableName = "";

    /**
     * Default ReadOnly value for new DataTable instances.
     */
    public static boolean defaultReadOnly = false;

    /**
     * Columns associated with this table.
     */
    private DataColumnCollection columns;
    /**
     * Rows associated with this table.
     */
    private DataRowCollection rows;
    public static Date sharedDate = null;


    //fields
    /**
     * Table's name.
     */
    private String tableName;
    /**
     * Table's read-only state.
     */
    private boolean readOnly;

    private int lastRowId;

    private List rowIds;

    private List entityRows;

    public static int instanceCount = 0;

    //events
    public Event<TableEventHandler> tableChanged = new DataTable$3(this);

    /**
     * Sets the table changed handler of the given table.
     */
    public static TableEventHandler setTableChangedHandler(DataTable table, TableEventHandler value){
        return table.tableChangedHandler = value;
    }
    private TableEventHandler tableChangedHandler;



    public Event<RowEventHandler> rowChanged;

    /**
     * Sets the row changed handler of the given table.
     */
    public static RowEventHandler setRowChangedHandler(DataTable table, RowEventHandler value){
        return table.rowChangedHandler = value;
    }
    private RowEventHandler rowChangedHandler;

    public Event<RowEventHandler> rowChanging = new DataTable$1(this);


    /**
     * Sets the row changing handler of the given table.
     */
    public static RowEventHandler setRowChangingHandler(DataTable table, RowEventHandler value){
        return table.rowChangingHandler = value;
    }
    private RowEventHandler rowChangingHandler;

    /**
     * Initializes a new instance of the DataTable class.
     */
    public DataTable()
    {
        this.rowChanged = new DataTable$2(this);
        this.columns = new DataColumnCollection(this);
        this.rows = new DataRowCollection(this);
        this.readOnly = false;
        this.entityRows = new Vector<>();
        this.lastRowId = -1;
        this.readOnly = defaultReadOnly;
    }

    public java.lang.String getTableName()
    {
        return tableName;
    }

    public void setTableName(java.lang.String value)
    {
        tableName = value;
    }

    public DataColumnCollection getColumns()
    {
        return columns;
    }

    public void setColumns(DataColumnCollection value)
    {
        columns = value;
    }

    public DataRowCollection getRows()
    {
        return rows;
    }

    public void setRows(DataRowCollection value)
    {
        rows = value;
    }

    //methods
    public boolean isReadOnly()
    {
        return readOnly;
    }

    public void setReadOnly(boolean value)
    {
        readOnly = value;
    }

    /**
     * Create DataRow associated with DataTable.
     */
    public DataRow newRow()
    {
        return new DataRow(this, nextRowId());
    }


    public int nextRowId()
    {
        int id = ++lastRowId;
        columns.setMaxLength(lastRowId);
        return id;
    }

    public List getEntityRows()
    {
        return entityRows;
    }

    public void setEntityRows(List value)
    {
        entityRows = value;
    }



}
