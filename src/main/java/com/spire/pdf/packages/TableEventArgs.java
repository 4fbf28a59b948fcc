package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataTable;

/**
 * The data of a change of a data table: the table that changed.
 */
public class TableEventArgs {
    /**
     * Set once in the constructor and never changed.
     */
    private final DataTable table;

    public TableEventArgs(DataTable table) {
        this.table = table;
    }

    public DataTable getTable() {
        return table;
    }
}
