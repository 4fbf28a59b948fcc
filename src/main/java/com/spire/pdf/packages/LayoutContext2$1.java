/*
 * A page event whose constructor stores a forwarder in the owning context's page-listener slot, so
 * the context's page notifications reach the handlers added here.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class LayoutContext2$1 extends Event<PageListener> {
   public final LayoutContext2 owner;

   public static List getListeners(LayoutContext2$1 event) {
      return event.handlers;
   }

   public LayoutContext2$1(LayoutContext2 owner) {
      super();
      this.owner = owner;
      LayoutContext2.bindPageListener(this.owner, new LayoutContext2$1$1(this));
   }
}
