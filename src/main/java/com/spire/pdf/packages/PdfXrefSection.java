/*
 * Reads and writes a list of XrefSectionEntry records followed by one XrefTable. readContent keeps
 * reading entries while a fresh entry reports that it can read, then passes the rest of the stream
 * to the table. writeContent emits the entries in list order and then the table, matching the read
 * order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class PdfXrefSection extends StreamContent {
    public XrefTable table;

    public ArrayList entries;

    public PdfXrefSection() {
        this.entries = new ArrayList();
        table = new XrefTable();
    }

/**
 * Equality compares the counts of entries, table items, data entries and freed entries, plus the
 * next id. Freed entries are matched pairwise by key number and value class, and the contents of
 * the entries are not compared.
 */
@Override
public boolean equals(Object obj) {
	PdfXrefSection that;
	
	if ((that = VariantConverter.castTo(obj, PdfXrefSection.class)) == null)
    {
        return false;
    }

    if (entries.size() != that.entries.size())
    	return false;

    if (table.getCount() != that.table.getCount())
    {
        return false;
    }

    if (table.getData().getEntries().size() != that.table.getData()
        .getEntries().size())
    {
        return false;
    }

    if (table.getData().getNextId() != that
        .table.getData().getNextId())
    {
        return false;
    }

    if (table.getData().getFreedEntries().size() != that
        .table.getData().getFreedEntries().size())
    {
        return false;
    }

    for (int i = 0; i < table.getData().getFreedEntries().size(); i++)
    {
        FreedEntry thisFreedEntry = (FreedEntry) table
            .getData().getFreedEntries().get(i);
        FreedEntry thatFreedEntry = (FreedEntry) that
            .table.getData().getFreedEntries().get(i);

        if (thisFreedEntry.getKey().getNumber() != thatFreedEntry.getKey().getNumber())
        {
            return false;
        }

        if (thisFreedEntry.getValue().getClass() != thatFreedEntry.getValue().getClass())
        {
            return false;
        }
    }
    return true;
}


@Override
public void writeContent(PdfWriter2 writer) {
	  if (this.table == null)
      {
      	try {
				throw new Exception(XrefErrors.decode(""));
			} catch (Exception e) {
				e.printStackTrace();
			}
      }
      

      for (Iterator it = this.entries.iterator(); it.hasNext(); ) {
    	   ((XrefSectionEntry) it.next()).write(writer);
       }

      this.table.write(writer);
}


@Override
public void readContent(ByteStreamReader reader) {
	while(true) {
	// A new entry is created on each pass, so each entry added to the list is a separate object.
	XrefSectionEntry entry = new XrefSectionEntry();
	try {
       if (!entry.canRead(reader))
       {
       	 break;
       }
	} catch (Exception e) {
			e.printStackTrace();
	}

       entry.read(reader);
       msArrayList.add(this.entries, entry);
	}

       this.table.read(reader);
}
}
