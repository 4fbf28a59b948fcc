/*
 * Event handler whose handle method ignores every event; callers share INSTANCE.
 */
package com.spire.pdf.packages;

public class NoOpEventHandler implements EventHandler {
   public static NoOpEventHandler INSTANCE = new NoOpEventHandler();

   private NoOpEventHandler() {
   }

   @Override
   public void handle(Event2 e) {
   }
}
