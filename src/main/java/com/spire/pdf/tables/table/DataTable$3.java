/*
 * Holds one table's table-changed subscribers; the constructor installs a DataTable$3$1 as that
 * table's handler, and handlersOf exposes the inherited handler list to it.
 */
package com.spire.pdf.tables.table;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.TableEventHandler;

import java.util.List;

public class DataTable$3 extends Event<TableEventHandler>
{
    public final DataTable table;

    public static List handlersOf(DataTable$3 event)
    {
        return event.handlers;
    }

    public DataTable$3(DataTable table)
    {
        this.table=table;
        DataTable.setTableChangedHandler(this.table, new DataTable$3$1(this));
    }

}
