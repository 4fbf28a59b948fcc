/*
 * Defines int flag constants, each a single bit from 1 to 131072 or zero, so they can be combined
 * with bitwise OR. It pairs all fourteen values with names in an EnumRegistration handed to
 * EnumBase.register, with Integer as the value type.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class AccessFlags2 {
   public static final int FLAG_65536 = 65536;
   public static final int FLAG_128 = 128;
   public static final int FLAG_256 = 256;
   public static final int FLAG_32 = 32;
   public static final int FLAG_4096 = 4096;
   public static final int FLAG_8192 = 8192;
   public static final int FLAG_1 = 1;
   public static final int FLAG_16 = 16;
   public static final int FLAG_2 = 2;
   public static final int FLAG_8 = 8;
   public static final int FLAG_0 = 0;
   public static final int FLAG_64 = 64;
   public static final int FLAG_131072 = 131072;
   public static final int FLAG_4 = 4;

   static {
      // registers the name of every flag value
      EnumBase.register(new EnumRegistration(AccessFlags2.class, Integer.class) {
         {
            // Runs once when the class is initialised. The names alternate between two lookup
            // helpers, and each flag value is registered exactly once, stored as a long.
            this.put(ArgumentMessages5.getMessage(""), 131072L);
            this.put(BidirectionalTable.unscramble(""), 32L);
            this.put(ArgumentMessages5.getMessage(""), 64L);
            this.put(BidirectionalTable.unscramble(""), 16L);
            this.put(ArgumentMessages5.getMessage(""), 128L);
            this.put(BidirectionalTable.unscramble(""), 256L);
            this.put(ArgumentMessages5.getMessage(""), 2L);
            this.put(BidirectionalTable.unscramble(""), 4096L);
            this.put(ArgumentMessages5.getMessage(""), 8192L);
            this.put(BidirectionalTable.unscramble(""), 4L);
            this.put(ArgumentMessages5.getMessage(""), 0L);
            this.put(BidirectionalTable.unscramble(""), 8L);
            this.put(ArgumentMessages5.getMessage(""), 65536L);
            this.put(BidirectionalTable.unscramble(""), 1L);
         }
      });
   }
}
