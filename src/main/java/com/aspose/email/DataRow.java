/*
 * Stores one row's values by column name, ignoring case, and accepts only names that the owning
 * table's columns contain; get(int) first turns an ordinal into a name through the column
 * collection.
 */
package com.aspose.email;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class DataRow {

    private final DataTable table;
    private final Map<String, Object> values = new ConcurrentSkipListMap<>(String.CASE_INSENSITIVE_ORDER);

    public DataRow(DataTable table) {
        this.table = table;
    }

    public Object get(String name) {
        // Returns null for a column that was never set.
        return this.values.get(name);
    }

    public void set(String name, Object value) {
        if (!table.getColumns().contains(name)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}) + name);
        }
        this.values.put(name, value);
    }

    public Object get(int i) {
        return get(this.table.getColumns().getColumnName(i));
    }

    public DataTable getTable() {
        return table;
    }
}
