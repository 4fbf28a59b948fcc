/*
 * Ordered list of a table's columns with lookup by name. Names match regardless of case and
 * surrounding spaces, through a map from the lowercased, trimmed name to the column's position.
 * Every add or remove rebuilds that map from scratch, so positions stay right after inserts or
 * removals shift later columns. A column whose name is already present is not added.
 */
package com.spire.pdf.tables.table;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class DataColumnCollection
{

    public DataColumnCollection(DataTable table)
    {
        columnIndexes = new HashMap();
        columns = new Vector();
        this.table = table;
    }

    public DataColumn get(int index)
    {
        return (DataColumn)columns.get(index);
    }

    public void setMaxLength(int newLength)
    {
        int count = columns.size();
        for (int index = 0; index < count; index++)
        {
            get(index).setMaxLength(newLength);
        }

    }

    /**
     * Returns null instead of throwing when the name is unknown.
     */
    public DataColumn get(String columnName)
    {
        int index = getColumnIndex(columnName);
        if (index > -1)
            return get(index);
        else
            return null;
    }

    /**
     * A null name throws, because toLowerCase runs before the lookup; " Price " and "price" both
     * become the key "price".
     */
    public int getColumnIndex(String columnName)
    {
        if (columnIndexes.containsKey(columnName.toLowerCase().trim()))
            return Integer.parseInt(columnIndexes.get(columnName.toLowerCase().trim()).toString());
        else
            return -1;
    }

    public void clear()
    {
        columns.clear();
        columnIndexes.clear();
    }

    public int size()
    {
        return columns.size();
    }

    /**
     * Walks the text from its last character to its first and XORs each character with one of two
     * fixed keys in turn: key for the last character, key2 for the one before it, and so on. The
     * result has the same length, and an empty input gives an empty string.
     */
    public static String decodeString(String text)
    {
        int fair = (3 ^ 5) << 4 ^ (2 ^ 5);
        int pos = text.length();
        char arrayOfChar[] = new char[pos];
        int key2 = (2 ^ 5) << 3 ^ 3;
        int key = 5 << 4 ^ 3 << 1;
        pos--;
        for (int i = pos; i >= 0;)
        {
            arrayOfChar[pos] = (char)(text.charAt(pos) ^ key);
            pos--;
            if (pos < 0)
                break;
            arrayOfChar[pos] = (char)(text.charAt(pos) ^ key2);
            pos--;
            i = pos;
        }

        return new String(arrayOfChar);
    }

    /**
     * Positions are recounted from zero in list order; if two columns share a normalized name, the
     * put for the later position overwrites the earlier one.
     */
    private void rebuildIndex()
    {
        columnIndexes.clear();
        int count = columns.size();
        for (int index = 0; index < count; index++)
        {
            DataColumn column = (DataColumn)columns.get(index);
            columnIndexes.put(column.getColumnName().toLowerCase().trim(), new Integer(index));
        }

    }

    /**
     * Inserting at index shifts the column at that index and every column after it up by one,
     * which is why the whole map is rebuilt.
     */
    public void add(int index, DataColumn column)
    {
        DataColumn c2 = null;
        if ((c2 = get(column.getColumnName())) == null)
        {
            columns.add(index, column);
            rebuildIndex();
        } else
            c2.equals(column);
    }

    /**
     * For a new name this returns the result of the list's add; a name already in use leaves the
     * list and the map unchanged.
     */
    public boolean add(DataColumn column)
    {
        if (get(column.getColumnName()) == null)
        {
            boolean ret = columns.add(column);
            rebuildIndex();
            return ret;
        }
        return column.equals(column);
    }

    public boolean remove(DataColumn column)
    {
        boolean ret = columns.remove(column);
        rebuildIndex();
        return ret;
    }

    /**
     * An index out of range throws from the list before the map is rebuilt.
     */
    public DataColumn remove(int index)
    {
        DataColumn result = (DataColumn)columns.remove(index);
        rebuildIndex();
        return result;
    }

    public DataColumn remove(String columnName)
    {
        int index = getColumnIndex(columnName);
        if (index > -1)
            return remove(index);
        else
            return null;
    }

    private List columns;
    private DataTable table;
    private HashMap columnIndexes;
}
