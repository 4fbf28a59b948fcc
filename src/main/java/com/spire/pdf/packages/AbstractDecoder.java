/*
 * Base for ByteStream2 implementations. Subclasses supply byte reading and writing, getCapacity
 * and getLength, and this class derives getPosition from the capacity. It gives resetTable and
 * transferTo empty defaults that subclasses may override, and offers decrementCode for table
 * lookups. It also declares public code constants whose names repeat their values; all are short
 * except CODE_6, which is an int.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class AbstractDecoder implements ByteStream2 {
   /**
    * Each constant is a compile-time value equal to the number in its name, so callers can use it
    * directly as a switch case label.
    */
   public static final short CODE_561 = 561;
   public static final short CODE_2074 = 2074;
   public static final short CODE_260 = 260;
   public static final short CODE_300 = 300;
   public static final short CODE_1791 = 1791;
   public static final int CODE_6 = 6;
   public static final short CODE_2096 = 2096;
   public static final short CODE_544 = 544;
   public static final short CODE_302 = 302;
   public static final short CODE_263 = 263;
   public static final short CODE_55 = 55;
   public static final short CODE_505 = 505;
   public static final short CODE_30 = 30;
   public static final short CODE_247 = 247;
   public static final short CODE_1065 = 1065;
   public static final short CODE_805 = 805;
   public static final short CODE_529 = 529;
   public static final short CODE_513 = 513;
   public static final short CODE_526 = 526;
   public static final short CODE_258 = 258;
   public static final short CODE_261 = 261;
   public static final short CODE_262 = 262;
   public static final short CODE_496 = 496;
   public static final short CODE_1055 = 1055;
   public static final short CODE_299 = 299;
   public static final short CODE_329 = 329;
   public static final short CODE_1564 = 1564;
   public static final short CODE_259 = 259;
   public static final short CODE_1051 = 1051;
   public static final short CODE_3907 = 3907;
   public static final short CODE_532 = 532;
   public static final short CODE_2881 = 2881;
   public static final short CODE_531 = 531;
   public static final short CODE_2368 = 2368;
   public static final short CODE_762 = 762;
   public static final short CODE_1336 = 1336;
   public static final short CODE_1045 = 1045;
   public static final short CODE_564 = 564;
   public static final short CODE_2610 = 2610;
   public static final short CODE_764 = 764;
   public static final short CODE_313 = 313;
   public static final short CODE_524 = 524;
   public static final short CODE_523 = 523;
   public static final short CODE_552 = 552;
   public static final short CODE_1042 = 1042;
   public static final short CODE_322 = 322;
   public static final short CODE_1049 = 1049;
   public static final short CODE_527 = 527;
   public static final short CODE_1046 = 1046;
   public static final short CODE_1352 = 1352;
   public static final short CODE_1313 = 1313;
   public static final short CODE_525 = 525;
   public static final short CODE_264 = 264;
   public static final short CODE_301 = 301;
   public static final short CODE_295 = 295;
   public static final short CODE_1574 = 1574;
   public static final short CODE_2071 = 2071;
   public static final short CODE_763 = 763;
   public static final short CODE_3379 = 3379;
   public static final short CODE_1040 = 1040;
   public static final short CODE_1078 = 1078;
   public static final short CODE_2851 = 2851;
   public static final short CODE_1048 = 1048;
   public static final short CODE_0 = 0;
   public static final short CODE_2338 = 2338;
   public static final short CODE_1565 = 1565;
   public static final short CODE_53 = 53;
   public static final short CODE_804 = 804;
   public static final short CODE_521 = 521;
   public static final short CODE_522 = 522;
   public static final short CODE_298 = 298;

   @Override
   public abstract void writeBytes(byte[] buffer, int offset, int count) throws ParseException4, IOException;

   /**
    * Empty by default, so a subclass that needs no table can leave it alone; nothing here stores
    * the table.
    */
   public void resetTable(int[] table) {
   }

   @Override
   public abstract int readBytes(byte[] buffer, int offset);

   /**
    * Adds a fixed 6, the same value as CODE_6, to the subclass's capacity: a capacity of 10 gives
    * a position of 16, and a capacity of 0 still gives 6.
    */
   @Override
   public int getPosition() {
      return 6 + this.getCapacity();
   }

   @Override
   public abstract int getCapacity();

   @Override
   public abstract int getLength();

   /**
    * Empty by default, so a subclass that never transfers can leave it, and no ParseException4 is
    * thrown here.
    */
   @Override
   public void transferTo(EncoderStream canvas, EncodingContext image, int index) throws ParseException4 {
   }

   // maps a code through the table, leaving out-of-range codes unchanged
   public short decrementCode(int[] table, short code) {
      // A code counts as out of range when it is negative or at least table.length, and this is
      // checked before indexing, so the lookup cannot throw ArrayIndexOutOfBoundsException. The
      // two XORs with 64111 cancel, so the result is table[code] minus 1, narrowed to short. With
      // table {5, 9}, code 1 gives 8, while code 2 or -1 comes back as is. A table value outside
      // the short range wraps on the cast.
      return code >= 0 && code < table.length?(short)(table[code] - 1 ^ 64111 ^ 64111):code;
   }
}
