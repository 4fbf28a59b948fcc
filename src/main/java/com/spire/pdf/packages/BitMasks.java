/*
 * Named integer bit masks, each selecting a group of bits in a byte: 12 selects bits 3 and 2, and
 * 240 selects bits 7 to 4. MASKS gives the masks for the low bits, indexed by bit count.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class BitMasks extends EnumBase {
   public static final int NONE = 0;
   public static final int MASK_BITS_3_2 = 12;
   public static final int MASK_BITS_5_4 = 48;
   public static final int MASK_BITS_7_4 = 240;
   public static final int MASK_BITS_7_6 = 192;
   // MASKS[n] keeps the n low bits of a byte.
   public static final int[] MASKS = { 0x00, 0x01, 0x03, 0x07, 0x0F, 0x1F, 0x3F, 0x7F, 0xFF };

   private BitMasks() {
   }

   static {
      // Registers each mask value as a named flag, so values can be looked up by name.
      EnumBase.register(new EnumRegistration(BitMasks.class, Integer.class) {
         {
            this.addFlag(Mask.of(""), 0L);
            this.addFlag(PdfElementSource.xorString(""), 12L);
            this.addFlag(Mask.of(""), 48L);
            this.addFlag(PdfElementSource.xorString(""), 192L);
            this.addFlag("", 240L);
         }
      });
   }
}
