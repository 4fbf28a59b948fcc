/*
 * Keeps a table's columns in a map keyed by column name without regard to case. Each column gets
 * an ordinal equal to the number of columns present when it was added. Rows look up column names
 * by ordinal through getColumnName, and the iterator walks the map's values.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.collections.IEnumerator;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class DataColumnCollection implements ICollection<DataColumn> {

    private final DataTable table;
    /**
     * The skip-list map iterates in case-insensitive name order, not insertion order: adding "b"
     * then "A" gives them ordinals 0 and 1, but iteration yields "A" first.
     */
    private final Map<String, DataColumn> columns = new ConcurrentSkipListMap<>(String.CASE_INSENSITIVE_ORDER);

    @Override
    public IEnumerator<DataColumn> iterator() {
        return new ColumnIterator();
    }

    @Override
    public void copyTo(Array array, int index) {
    }

    @Override
    public Object getSyncRoot() {
        return null;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public int size() {
        return columns.size();
    }

    class ColumnIterator implements IEnumerator {

        private Iterator<DataColumn> iterator;


        public ColumnIterator() {
            iterator = columns.values().iterator();
        }

        @Override
        public void remove() {
            iterator.remove();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        public DataColumn nextColumn() {
            return iterator.next();
        }

        @Override
        public void reset() {
            iterator = columns.values().iterator();
        }

        @Override
        public Object next() {
            return nextColumn();
        }
    }

    public DataColumnCollection(DataTable dataTable) {
        this.table = dataTable;
    }

    public boolean contains(String name) {
        return columns.containsKey(name);
    }

    /**
     * A name that matches an existing column ignoring case replaces that entry, so the count stays
     * the same.
     */
    public void add(DataColumn dataColumn) {
        dataColumn.setOrdinal(this.columns.size());
        this.columns.put(dataColumn.getColumnName(), dataColumn);
    }

    public void add(String columnName) {
        DataColumn dataColumn = new DataColumn();
        dataColumn.setColumnName(columnName);
        dataColumn.setOrdinal(this.columns.size());
        this.columns.put(columnName, dataColumn);
    }

    /**
     * This is a linear scan over all columns; an ordinal that no column holds throws
     * IllegalArgumentException.
     */
    public String getColumnName(int i) {
        for (DataColumn column : columns.values()) {
            if (column.getOrdinal() == i) return column.getColumnName();
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}) + i);
    }
}
