/*
 * Wraps the iterator of a given collection and forwards hasNext and reset to it, handing each
 * element back typed as EnumItem.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public final class ItemEnumerator implements IEnumerator
{
  private IEnumerator inner;

  public ItemEnumerator(IEnumerable enumerable)
  {
    this.inner = enumerable.iterator();
  }

  @Override
  public EnumItem next()
  {
    // A non-EnumItem element makes this cast throw ClassCastException.
    return((EnumItem)this.inner.next());
  }

  @Override
  public boolean hasNext()
  {
    return(this.inner.hasNext());
  }

  @Override
  public void reset()
  {
    this.inner.reset();
  }

  @Override
  public void remove()
  {
    throw new UnsupportedOperationException();
  }
}
