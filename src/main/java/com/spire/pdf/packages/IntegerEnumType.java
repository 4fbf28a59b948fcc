/*
 * Registers this class with EnumBase when it loads, as an Integer-backed enumeration of three
 * named values 0, 1 and 2 that KIND_ZERO to KIND_TWO mirror; the private constructor allows no
 * instances.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataException;

public final class IntegerEnumType extends EnumBase {
   public static final int KIND_ZERO = 0;
   public static final int KIND_ONE = 1;
   public static final int KIND_TWO = 2;

   private IntegerEnumType() {
   }

   static {
      EnumBase.register(new EnumRegistration(IntegerEnumType.class, Integer.class) {
         {
            this.addValue(ColorMatrix.unscramble(""), 0L);
            this.addValue(KeyStrings.decode(""), 1L);
            this.addValue(ColorMatrix.unscramble(""), 2L);
         }
      });
   }
}
