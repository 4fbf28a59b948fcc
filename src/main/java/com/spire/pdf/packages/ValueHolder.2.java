/*
 * Wraps one int fixed at construction, with a getter and no setter.
 */
package com.spire.pdf.packages;

public class ValueHolder {
   private int value;

   public ValueHolder(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }
}
