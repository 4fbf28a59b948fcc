/*
 * Holds a table's rows in insertion order in a copy-on-write list, so get(int) indexes by that
 * order. add(Object[]) builds a new row from the table and fills it by column ordinal before
 * appending it.
 */
package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.collections.IEnumerator;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataRowCollection implements ICollection<DataRow> {

    private final DataTable table;
    private final List<DataRow> rows = new CopyOnWriteArrayList<>();

    @Override
    public IEnumerator<DataRow> iterator() {
        return new RowIterator();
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
        return rows.size();
    }

    class RowIterator implements IEnumerator {

        private Iterator<DataRow> iterator;


        public RowIterator() {
            // A copy-on-write list iterator reads a snapshot, so rows added after this point are
            // not seen until reset takes a fresh one.
            iterator = rows.iterator();
        }

        @Override
        public void remove() {
            iterator.remove();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        public DataRow nextRow() {
            return iterator.next();
        }

        @Override
        public void reset() {
            iterator = rows.iterator();
        }

        @Override
        public Object next() {
            return nextRow();
        }
    }

    public DataRowCollection(DataTable dataTable) {
        this.table = dataTable;
    }

    public DataRow get(int i) {
        return this.rows.get(i);
    }

    public void add(DataRow dataRow) {
        this.rows.add(dataRow);
    }

    public void add(Object[] objects) {
        // The array must hold exactly one value per column, or IllegalArgumentException is thrown.
        if (table.getColumns().size() != objects.length)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}) + objects.length);
        DataRow dataRow = table.newRow();
        // Values map to columns by ordinal: with columns "id" at 0 and "name" at 1, the array {5,
        // "x"} sets id to 5 and name to "x".
        for (int i = 0; i < objects.length; i++) {
            dataRow.set(table.getColumns().getColumnName(i), objects[i]);
        }
        this.add(dataRow);
    }
}
