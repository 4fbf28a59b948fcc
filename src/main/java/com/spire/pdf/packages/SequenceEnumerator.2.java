/*
 * Enumeration over a source enumeration that passes each element through TaggedSequence.wrap on
 * the way out and has more elements exactly when the source does; it also keeps the holder it was
 * built with.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class SequenceEnumerator implements Enumeration {
   private final Enumeration source;
   public final SequenceHolder holder;

   @Override
   public boolean hasMoreElements() {
      return this.source.hasMoreElements();
   }

   @Override
   public Object nextElement() {
      return TaggedSequence.wrap(this.source.nextElement());
   }

   public SequenceEnumerator(SequenceHolder holder, Enumeration source) {
      this.holder = holder;
      this.source = source;
   }
}
