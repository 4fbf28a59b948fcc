/*
 * Provides one shared, preset AttributeMap of defaults for keys 0 through 14: the integers 0 or 1,
 * false flags, and a fresh Angle at key 8. getInstance always returns that same instance.
 */
package com.spire.pdf.packages;

public class DefaultValues extends AttributeMap {
   private static DefaultValues instance = new DefaultValues();

   private DefaultValues() {
      this.setItem(0, 0);
      this.setItem(1, false);
      this.setItem(2, false);
      this.setItem(3, 1);
      this.setItem(4, 0);
      this.setItem(5, false);
      this.setItem(6, false);
      this.setItem(7, false);
      this.setItem(8, new Angle());
      this.setItem(9, 0);
      this.setItem(10, 0);
      this.setItem(11, 0);
      this.setItem(12, 0);
      this.setItem(13, 1);
      this.setItem(14, false);
   }

   public static DefaultValues getInstance() {
      return instance;
   }
}
