/*
 * Holds a list of LatentStyleEntry records read from and written to a byte stream. The number of
 * entries to read comes from setCount, which has to be called before readContent.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ItemList3 extends ContentRecord {
  private int count;
  private ArrayList items = new ArrayList();
  public void setCount(int value)
  {
    this.count = value;
  }

  @Override
  public void readContent(ByteStreamReader reader)
  {
    // Skips a leading unsigned short; the entry count comes from the count field, not from this
    // value.
    reader.readUnsignedShort();
    // Only the low 16 bits of count are used: 65537 reads 1 entry, -1 reads 65535, and 0 or 65536
    // reads none.
    for (int i = this.count & 0xFFFF; i > 0; i--) {
      LatentStyleEntry item = new LatentStyleEntry();
      item.readWith(reader);
      msArrayList.add(this.items, item);
    }
  }

  public ArrayList getItems() {
    return this.items;
  }

  @Override
  public void writeContent(PdfWriter2 writer)
  {
    // Writes the fixed value 4 in the slot that reading skips, then each entry in list order.
    writer.writeShort(4);
    for (Iterator iterator = getItems().iterator(); iterator.hasNext(); ) { LatentStyleEntry item = (LatentStyleEntry)iterator.next();
      item.writeWith(writer);
    }
  }

  public int getCount() {
    return this.count;
  }
}
