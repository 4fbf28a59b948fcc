package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of data tables, found by their names; a table or grid takes one of them (its data member) as
 * its data source.
 */
public class DataSetSource {
    private final List<DataTable> tables = new ArrayList<DataTable>();

    public List<DataTable> getTables() {
        return tables;
    }

    public void addTable(DataTable table) {
        if (table == null) {
            // Null is refused here, so getTable never meets a null table when it compares names.
            throw new NullPointerException("table");
        }
        tables.add(table);
    }

    /**
     * The table of the name (compared without regard to case); the first table when the name is null
     * or empty; null when there is none.
     */
    public DataTable getTable(String tableName) {
        if (tableName == null || tableName.length() == 0) {
            return tables.isEmpty() ? null : tables.get(0);
        }
        for (DataTable table : tables) {
            // Calling equalsIgnoreCase on the given name keeps a table with a null name from
            // throwing. The first match wins.
            if (tableName.equalsIgnoreCase(table.getTableName())) {
                return table;
            }
        }
        return null;
    }
}
