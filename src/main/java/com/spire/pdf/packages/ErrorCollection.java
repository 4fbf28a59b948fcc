/*
 * Stores ErrorInfo entries in a backing list in insertion order and exposes them by index, by
 * count and by iteration. The append method only forwards to add, so both paths store items the
 * same way.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public class ErrorCollection implements IEnumerable<ErrorInfo>
{

  private List<ErrorInfo> items = new List<>();

  @Override
  public IEnumerator<ErrorInfo> iterator()
  {
    return this.items.iterator();
  }

  public ErrorInfo get(int index)
  {
    return this.items.get_Item(index);
  }

  public void add(ErrorInfo item)
  {
    this.items.add(item);
  }

  public void append(ErrorInfo item)
  {
    add(item);
  }

  public boolean hasItems()
  {
    return this.items.size() != 0;
  }

  public int getCount()
  {
    return this.items.size();
  }
}
