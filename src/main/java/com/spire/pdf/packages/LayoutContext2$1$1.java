/*
 * Fans one page event out to each handler of the owning event, passing the source and parameters
 * on unchanged and in list order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class LayoutContext2$1$1 extends PageListener {
   public final LayoutContext2$1 owner;

   // Forwards the event to every registered listener.
   @Override
   public void notify(Object source, LayoutParams params) {
      // The owner's handler list is read at call time, so handlers added after construction are
      // still reached.
      Iterator iterator = LayoutContext2$1.getListeners(this.owner).iterator();
      do {
         if (!iterator.hasNext()) {
            break;
         }

         PageListener listener = (PageListener)iterator.next();
         listener.notify(source, params);
      } while (true);
   }

   public LayoutContext2$1$1(LayoutContext2$1 owner) {
      this.owner = owner;
   }
}
