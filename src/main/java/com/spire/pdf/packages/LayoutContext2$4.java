/*
 * An event of deferred actions whose constructor places a forwarder in the context's
 * structure-listener slot, so notifyStructure reaches the actions added here.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class LayoutContext2$4 extends Event<DeferredAction2> {
   public final LayoutContext2 owner;

   public static List getListeners(LayoutContext2$4 event) {
      return event.handlers;
   }

   public LayoutContext2$4(LayoutContext2 owner) {
      super();
      this.owner = owner;
      LayoutContext2.bindStructureListener(this.owner, new LayoutContext2$4$1(this));
   }
}
