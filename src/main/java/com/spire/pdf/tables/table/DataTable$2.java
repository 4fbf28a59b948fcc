/*
 * Holds one table's row-changed subscribers; the constructor installs a DataTable$2$1 as that
 * table's handler, and handlersOf exposes the inherited handler list to it.
 */
package com.spire.pdf.tables.table;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.RowEventHandler;

import java.util.List;

public class DataTable$2 extends Event<RowEventHandler>
{
    public final DataTable table;

    public static List handlersOf(DataTable$2 event)
    {
        return event.handlers;
    }

    public DataTable$2(DataTable table){
        this.table=table;
        DataTable.setRowChangedHandler(this.table, new DataTable$2$1(this));
    }

}
