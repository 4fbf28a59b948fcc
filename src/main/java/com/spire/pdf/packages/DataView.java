package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataTable;

/**
 * A view over a data table; a table or grid that takes a view as its data source shows the view's
 * table.
 */
public class DataView {
    private DataTable table;

    /**
     * The table stays null until setTable is called.
     */
    public DataView() {
    }

    /**
     * The table is kept by reference, not copied, so changes to it show through the view.
     */
    public DataView(DataTable table) {
        this.table = table;
    }

    public DataTable getTable() {
        return table;
    }

    public void setTable(DataTable value) {
        table = value;
    }
}
