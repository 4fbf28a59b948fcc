/*
 * Acts as the table's row-changed handler, installed by DataTable$2; handle walks the owner's
 * handler list in order and passes every subscriber the same sender and arguments.
 */
package com.spire.pdf.tables.table;

import com.spire.pdf.packages.RowEventArgs;
import com.spire.pdf.packages.RowEventHandler;

import java.util.Iterator;

public class DataTable$2$1 extends RowEventHandler
{
    public final DataTable$2 owner;

    @Override
    public void handle(Object param1, RowEventArgs param2)
    {
        Iterator localE = DataTable$2.handlersOf(owner).iterator();

        while (localE.hasNext())
        {
            ((RowEventHandler)localE.next()).handle(param1, param2);
        }
    }

    public DataTable$2$1(DataTable$2 owner)
    {
        this.owner = owner;
    }


}
