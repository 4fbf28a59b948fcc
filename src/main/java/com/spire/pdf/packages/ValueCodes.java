/*
 * Enumeration of the seven integer codes 0 through 6, named in a static registration with
 * EnumBase. Names for 1 to 6 alternate between two helpers, with odd values from GraphicsState2
 * and even values from ConstantTable2.
 */
package com.spire.pdf.packages;

public final class ValueCodes extends EnumBase {
   public static final int VALUE_ZERO = 0;
   public static final int VALUE_ONE = 1;
   public static final int VALUE_TWO = 2;
   public static final int VALUE_THREE = 3;
   public static final int VALUE_FOUR = 4;
   public static final int VALUE_FIVE = 5;
   public static final int VALUE_SIX = 6;

   /**
    * Private, so only the constants and their registration are ever used.
    */
   private ValueCodes() {
   }

   static {
      EnumBase.register(new EnumRegistration(ValueCodes.class, Integer.class) {
         {
            this.addEntry("", 0L);
            this.addEntry(GraphicsState2.decodeString(""), 1L);
            this.addEntry(ConstantTable2.decode(""), 2L);
            this.addEntry(GraphicsState2.decodeString(""), 3L);
            this.addEntry(ConstantTable2.decode(""), 4L);
            this.addEntry(GraphicsState2.decodeString(""), 5L);
            this.addEntry(ConstantTable2.decode(""), 6L);
         }
      });
   }
}
