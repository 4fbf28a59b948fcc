/*
 * Fans one text event out to each handler of the owning text event, passing the source and event
 * on unchanged and in list order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class LayoutContext2$2$1 extends TextListener {
   public final LayoutContext2$2 owner;

   // Forwards the event to every registered listener.
   @Override
   public void notify(Object source, TextEvent event) {
      // The handler list is fetched on each call, so handlers registered later are included.
      Iterator iterator = LayoutContext2$2.getListeners(this.owner).iterator();
      do {
         if (!iterator.hasNext()) {
            break;
         }

         TextListener listener = (TextListener)iterator.next();
         listener.notify(source, event);
      } while (true);
   }

   public LayoutContext2$2$1(LayoutContext2$2 owner) {
      this.owner = owner;
   }
}
