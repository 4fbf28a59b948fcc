/*
 * A page event whose constructor fills the context's general listener slot with a forwarder, so
 * notifyListener calls reach the handlers added here.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class LayoutContext2$3 extends Event<PageListener> {
   public final LayoutContext2 owner;

   public LayoutContext2$3(LayoutContext2 owner) {
      super();
      this.owner = owner;
      LayoutContext2.bindListener(this.owner, new LayoutContext2$3$1(this));
   }

   public static List getListeners(LayoutContext2$3 event) {
      return event.handlers;
   }
}
