package com.spire.pdf.tables.table;

import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.XorStringDecoderC;

public class DataRowCollection
{
    //fields
    /**
     * Collection's table.
     */
    private DataTable table;


    //methods
    /**
     * Creates a new row of the table and adds it.
     */
    public DataRow addNew() throws Exception
    {
        DataRow row = table.newRow();
        add(row);
        return row;
    }

    /**
     * Adds a row.
     * Added row must have the same table associated.
     */
    public void add(DataRow row) throws Exception
    {
        if (row.getTable().equals(table))
        {
            table.getEntityRows().add(row);
        }
        else
        {
            throw new Exception(StringDecoder
                    .decodeString(""));
        }
    }

    /**
     * Adds existing row into collection.
     * Added row must belong to the table.
     */
    public void add(int index, DataRow row) throws Exception
    {
        if (row.getTable().equals(table))
        {
            table.getEntityRows().add(index, row);
        }
        else
        {
            throw new Exception(XorStringDecoderC
                    .decode(""));
        }
    }


    /**
     * Removes row that belongs to the collection.
     */
    public void remove(DataRow row)
    {
        table.getEntityRows().remove(row);
    }

    /**
     * Removes row at specified index.
     */
    public void remove(int index)
    {
        table.getEntityRows().remove(index);
    }

    public void clear()
    {
        table.getEntityRows().clear();
    }

    public int size()
    {
        return table.getEntityRows().size();
    }

    /**
     * Gets DataRow at specified index.
     */
    public DataRow get(int index)
    {
        return (DataRow) table.getEntityRows().get(index);
    }

    public DataRowCollection(DataTable table)
    {
        this.table = table;
    }
}
