/*
 * Holds one table's row-changing subscribers; the constructor installs a DataTable$1$1 as that
 * table's handler, and handlersOf exposes the inherited handler list to it.
 */
package com.spire.pdf.tables.table;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.RowEventHandler;

import java.util.List;

public class DataTable$1  extends Event<RowEventHandler>
{
    public final DataTable table;

    public DataTable$1(DataTable table)
    {
        this.table=table;
        DataTable.setRowChangingHandler(this.table, new DataTable$1$1(this));
    }

    public static List handlersOf(DataTable$1 event)
    {
        return event.handlers;
    }
}
