/*
 * Acts as the table's table-changed handler, installed by DataTable$3; handle walks the owner's
 * handler list in order and passes every subscriber the same sender and arguments.
 */
package com.spire.pdf.tables.table;

import com.spire.pdf.packages.TableEventArgs;
import com.spire.pdf.packages.TableEventHandler;

import java.util.Iterator;

public class DataTable$3$1 extends TableEventHandler
{
    public final DataTable$3 owner;

    @Override
    public void handle(Object param1, TableEventArgs param2)
    {
        Iterator localE = DataTable$3.handlersOf(owner).iterator();

        while (localE.hasNext())
        {
            ((TableEventHandler)localE.next()).handle(param1, param2);
        }
    }

    public DataTable$3$1(DataTable$3 owner)
    {
        this.owner = owner;
    }

}
