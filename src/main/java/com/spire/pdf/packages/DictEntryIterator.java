/*
 * Wraps an ArrayList iterator and casts each element to DictEntry2; remove always throws.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;

public final class DictEntryIterator implements IEnumerator {
   private IEnumerator inner;

   /**
    * getName, getValue and getRaw each call next, so every call consumes an entry, and reading two
    * fields this way reads two different entries.
    */
   public String getName() {
      return this.next().getName();
   }

   @Override
   public boolean hasNext() {
      return this.inner.hasNext();
   }

   public RuntimeType2 getValue() {
      return this.next().getType();
   }

   @Override
   public DictEntry2 next() {
      return (DictEntry2)this.inner.next();
   }

   public Object getRaw() {
      return this.next().getRawValue();
   }

   @Override
   public void remove() {
      throw new UnsupportedFeatureException();
   }

   @Override
   public void reset() {
      this.inner.reset();
   }

   public DictEntryIterator(ArrayList list) {
      this.inner = list.iterator();
   }
}
