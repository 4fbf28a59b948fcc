/*
 * Fans one page event out to each handler of the event bound through the context's general
 * listener slot, passing the source and parameters on unchanged.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class LayoutContext2$3$1 extends PageListener {
   public final LayoutContext2$3 owner;

   public LayoutContext2$3$1(LayoutContext2$3 owner) {
      this.owner = owner;
   }

   // Forwards the event to every registered listener.
   @Override
   public void notify(Object source, LayoutParams params) {
      // The owner's handler list is read at call time, so handlers added after construction are
      // still called.
      Iterator iterator = LayoutContext2$3.getListeners(this.owner).iterator();
      do {
         if (!iterator.hasNext()) {
            break;
         }

         PageListener listener = (PageListener)iterator.next();
         listener.notify(source, params);
      } while (true);
   }
}
