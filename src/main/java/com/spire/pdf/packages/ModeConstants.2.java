/*
 * Enumeration of the three integer modes 0, 1 and 2, registered by name with EnumBase at class
 * load; only the first name, Normal, is a plain literal.
 */
package com.spire.pdf.packages;

public final class ModeConstants extends EnumBase {
   public static final int MODE_ZERO = 0;
   public static final int MODE_ONE = 1;
   public static final int MODE_TWO = 2;

   /**
    * Private, because the class only carries constants and their registration.
    */
   private ModeConstants() {
   }

   static {
      EnumBase.register(new EnumRegistration(ModeConstants.class, Integer.class) {
         {
            this.addEntry("Normal", 0L);
            this.addEntry(ModeCodec.decode(""), 1L);
            this.addEntry(ModeCodec2.decode(""), 2L);
         }
      });
   }
}
