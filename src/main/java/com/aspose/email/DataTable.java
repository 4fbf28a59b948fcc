package com.aspose.email;

/**
 * <p>A table of data rows with named columns: the input of {@link TemplateEngine#instantiate(DataTable)}.</p>
 */
public class DataTable {

    private String tableName;
    /**
     * Both collections are made once, are bound to this table, and are never replaced.
     */
    private final DataColumnCollection columns = new DataColumnCollection(this);
    private final DataRowCollection rows = new DataRowCollection(this);

    /**
     * <p>Initializes a new empty table.</p>
     */
    public DataTable() {
    }

    /**
     * <p>Initializes a new empty table with a name.</p>
     * @param tableName The name of the table.
     */
    public DataTable(String tableName) {
        this.tableName = tableName;
    }

    /**
     * <p>Gets the name of the table.</p>
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * <p>Sets the name of the table.</p>
     */
    public void setTableName(String value) {
        this.tableName = value;
    }

    /**
     * <p>Gets the columns.</p>
     */
    public DataColumnCollection getColumns() {
        return columns;
    }

    /**
     * <p>Gets the rows.</p>
     */
    public DataRowCollection getRows() {
        return rows;
    }

    /**
     * <p>Makes a row with the columns of the table; it is added with {@code getRows().add(row)}.</p>
     * @return The new row.
     */
    public DataRow newRow() {
        // Each call makes a separate row, and rows that are never added stay outside the table.
        return new DataRow(this);
    }

    @Override
    public String toString() {
        // A null name prints as "".
        return tableName != null ? tableName : "";
    }
}
