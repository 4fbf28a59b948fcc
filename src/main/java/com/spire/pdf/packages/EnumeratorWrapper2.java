/*
 * Wraps the iterator of an IEnumerable and returns each element cast to Certificate3. hasNext and
 * reset pass through to that iterator, and remove always throws.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public final class EnumeratorWrapper2 implements IEnumerator {
   private IEnumerator inner;

   @Override
   public void remove() {
      throw new UnsupportedOperationException();
   }

   @Override
   public Certificate3 next() {
      // An element that is not a Certificate3 throws ClassCastException here.
      return (Certificate3)this.inner.next();
   }

   @Override
   public void reset() {
      this.inner.reset();
   }

   @Override
   public boolean hasNext() {
      return this.inner.hasNext();
   }

   public EnumeratorWrapper2(IEnumerable enumerable) {
      this.inner = enumerable.iterator();
   }
}
