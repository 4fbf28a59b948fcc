/*
 * Runs one deferred-action call on each action registered with the owning event, using the same
 * source and graphics state, in list order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class LayoutContext2$4$1 extends DeferredAction2 {
   public final LayoutContext2$4 owner;

   // Forwards the event to every registered listener.
   @Override
   public void execute(Object source, PdfGraphicsState2 state) {
      // The list is fetched per call, so actions registered after construction also run.
      Iterator iterator = LayoutContext2$4.getListeners(this.owner).iterator();

      while (iterator.hasNext()) {
         DeferredAction2 action = (DeferredAction2)iterator.next();
         action.execute(source, state);
      }
   }

   public LayoutContext2$4$1(LayoutContext2$4 owner) {
      this.owner = owner;
   }
}
