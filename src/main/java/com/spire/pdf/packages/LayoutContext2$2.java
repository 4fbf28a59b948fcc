/*
 * A text event whose constructor puts a forwarder into the owning context's text-listener slot, so
 * the context's text notifications reach the handlers added here.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class LayoutContext2$2 extends Event<TextListener> {
   public final LayoutContext2 owner;

   public LayoutContext2$2(LayoutContext2 owner) {
      super();
      this.owner = owner;
      LayoutContext2.bindTextListener(this.owner, new LayoutContext2$2$1(this));
   }

   public static List getListeners(LayoutContext2$2 event) {
      return event.handlers;
   }
}
