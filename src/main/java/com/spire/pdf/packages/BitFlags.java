/*
 * Collects integer flag codes and maps a code to a kind number, a bit size and an array of masks
 * through three independent switches. Codes without a case give 0, 0 and an empty array. hasFlag
 * tests whether two bit patterns overlap. A static block registers names for the constant values
 * with EnumBase so the codes can be handled as an enumeration.
 */
package com.spire.pdf.packages;

public final class BitFlags {
   public static final int FLAG_ZERO_A = 0;
   public static final int FLAG_ZERO_B = 0;
   public static final int FLAG_131072 = 131072;
   public static final int FLAG_65536 = 65536;
   public static final int FLAG_197634 = 197634;
   public static final int FLAG_2097152 = 2097152;
   public static final int FLAG_524288 = 524288;
   public static final int FLAG_2498570 = 2498570;
   public static final int FLAG_1048576 = 1048576;
   public static final int FLAG_1052676 = 1052676;
   public static final int FLAG_1851406 = 1851406;
   public static final int FLAG_3424269 = 3424269;
   public static final int FLAG_196865 = 196865;
   public static final int FLAG_198659 = 198659;
   public static final int FLAG_397319 = 397319;
   public static final int FLAG_262144 = 262144;
   public static final int FLAG_135173 = 135173;
   public static final int FLAG_135174 = 135174;
   public static final int FLAG_139273 = 139273;
   public static final int FLAG_925707 = 925707;
   public static final int FLAG_137224 = 137224;
   public static final int FLAG_1060876 = 1060876;
   public static final int FLAG_15 = 15;

   /**
    * Returns true when the two values share at least one set bit; if either argument is zero the
    * result is false, so FLAG_ZERO_A and FLAG_ZERO_B never test as present.
    */
   public static boolean hasFlag(int flag, int value) {
      return (flag & value) != 0;
   }

   /**
    * Groups codes into kinds 1, 3 or 4, with several separate case groups all returning 4;
    * unlisted codes, such as 0, 131072 and 15, give 0.
    */
   public static int getKind(int flag) {
      switch(flag) {
      case 137224:
      case 1851406:
      case 3424269:
         return 4;
      case 196865:
      case 197634:
      case 198659:
      case 1052676:
         return 1;
      case 135173:
      case 135174:
      case 1060876:
         return 3;
      case 139273:
      case 925707:
         return 4;
      case 397319:
         return 4;
      case 2498570:
         return 4;
      default:
         return 0;
      }
   }

   /**
    * Returns a bit size for each listed code, so 196865 gives 1, 197634 gives 4 and 198659 gives
    * 8; unlisted codes such as 65536 give 0.
    */
   public static int getBitSize(int flag) {
      switch(flag) {
      case 1060876:
      case 1851406:
      case 3424269:
         return 16;
      case 196865:
         return 1;
      case 197634:
         return 4;
      case 198659:
         return 8;
      case 135173:
      case 135174:
      case 137224:
      case 139273:
      case 397319:
      case 925707:
      case 1052676:
      case 2498570:
         return 8;
      default:
         return 0;
      }
   }

   /**
    * Allocates a new array on every call, so callers may change it. Multi-mask results run from
    * high bits to low: 137224 gives 16711680, 65280 and 255, which select bits 16 to 23, 8 to 15
    * and 0 to 7, while 135173 gives 31744, 992 and 31, which are three 5-bit fields.
    */
   public static int[] getMaskArray(int flag) {
      switch(flag) {
      case 131072:
      case 1048576:
      case 1851406:
      case 2498570:
      case 3424269:
         return new int[0];
      case 196865:
         return new int[]{1};
      case 197634:
         return new int[]{15};
      case 198659:
         return new int[]{255};
      case 135173:
         return new int[]{31744, 992, 31};
      case 135174:
         return new int[]{63488, 2016, 31};
      case 137224:
         return new int[]{16711680, 65280, 255};
      case 139273:
      case 397319:
      case 925707:
         return new int[0];
      case 1052676:
         return new int[]{65535};
      default:
         return new int[0];
      }
   }

   static {
      // Runs once at class load; value 0 is added by two separate entries, matching the two zero
      // constants.
      EnumBase.register(new EnumRegistration(BitFlags.class, Integer.class) {
         {
            this.addEntry("", 262144L);
            this.addEntry(FlagCodec.decode(""), 2097152L);
            this.addEntry(ArrayHelper2.decodeString(""), 0L);
            this.addEntry(FlagCodec.decode(""), 1048576L);
            this.addEntry(ArrayHelper2.decodeString(""), 397319L);
            this.addEntry(FlagCodec.decode(""), 1052676L);
            this.addEntry(ArrayHelper2.decodeString(""), 135173L);
            this.addEntry(FlagCodec.decode(""), 135174L);
            this.addEntry(ArrayHelper2.decodeString(""), 196865L);
            this.addEntry(FlagCodec.decode(""), 137224L);
            this.addEntry(ArrayHelper2.decodeString(""), 2498570L);
            this.addEntry(FlagCodec.decode(""), 925707L);
            this.addEntry(ArrayHelper2.decodeString(""), 139273L);
            this.addEntry(FlagCodec.decode(""), 1060876L);
            this.addEntry(ArrayHelper2.decodeString(""), 197634L);
            this.addEntry(FlagCodec.decode(""), 3424269L);
            this.addEntry(ArrayHelper2.decodeString(""), 1851406L);
            this.addEntry(FlagCodec.decode(""), 198659L);
            this.addEntry(ArrayHelper2.decodeString(""), 131072L);
            this.addEntry("", 65536L);
            this.addEntry(FlagCodec.decode(""), 15L);
            this.addEntry(ArrayHelper2.decodeString(""), 524288L);
            this.addEntry(FlagCodec.decode(""), 0L);
         }
      });
   }
}
