/*
 * Keeps its own DateTime, filled by copying the given value through CloneTo instead of storing the
 * caller's object, and prints it through that value's toString.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public final class TimeSnapshot {
   private final DateTime time = new DateTime();

   public TimeSnapshot(DateTime time) {
      time.CloneTo(this.time);
   }

   @Override
   public String toString() {
      return this.time.toString();
   }

   /**
    * Returns the internal instance itself, not a copy.
    */
   public DateTime getTime() {
      return this.time;
   }
}
