package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataRow;

/**
 * The data of a row change of a data table: the row that changes.
 */
public class RowEventArgs {
    private final DataRow row;

    /**
     * The row is fixed when the arguments are made; handlers can only read it.
     */
    public RowEventArgs(DataRow row) {
        this.row = row;
    }

    public DataRow getRow() {
        return row;
    }
}
