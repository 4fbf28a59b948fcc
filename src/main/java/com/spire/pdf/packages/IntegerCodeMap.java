/*
 * Registers an enum-like mapping from four names to the Integer values 0 to 3 with EnumBase when
 * the class loads. The CODE_ constants hold the same four numbers.
 */
package com.spire.pdf.packages;

public final class IntegerCodeMap extends EnumBase {
   public static final int CODE_NONE = 0;
   public static final int CODE_SINGLE = 1;
   public static final int CODE_DOUBLE = 2;
   public static final int CODE_TRIPLE = 3;

   static {
      EnumBase.register(new EnumRegistration(IntegerCodeMap.class, Integer.class) {
         {
            this.addValue(StringScrambler.flipCharBits(""), 0L);
            this.addValue(CryptoSession.decodeXorString(""), 1L);
            this.addValue(StringScrambler.flipCharBits(""), 2L);
            this.addValue(CryptoSession.decodeXorString(""), 3L);
         }
      });
   }
}
