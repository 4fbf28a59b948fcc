/*
 * Declares the int codes 0 through 4 as constants. When the class loads, it registers them with
 * EnumBase, pairing a name with each value as a long. The private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class IntegerCodeRegistry2 extends EnumBase {
   public static final int CODE_ZERO = 0;
   public static final int CODE_ONE = 1;
   public static final int CODE_TWO = 2;
   public static final int CODE_THREE = 3;
   public static final int CODE_FOUR = 4;

   private IntegerCodeRegistry2() {
   }

   static {
      register(new EnumRegistration(IntegerCodeRegistry2.class, Integer.class) {
         {
            this.addConstant(FontSaver.unscramble(""), 0L);
            this.addConstant(StringDecoder.decode(""), 1L);
            this.addConstant(FontSaver.unscramble(""), 2L);
            this.addConstant(StringDecoder.decode(""), 3L);
            this.addConstant(FontSaver.unscramble(""), 4L);
         }
      });
   }
}
