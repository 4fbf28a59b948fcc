/*
 * Holds four int mode constants, 0 to 3, and converts codes 0 to 2 to and from text. getName and
 * describe switch the same way, and each case takes its text from LabelDecoder or TextDecoder.
 * parse checks the text against the same decoded strings in order 0, 1, 2, and throws
 * IllegalArgumentException when none matches. MODE_3 has no case of its own, so getName and
 * describe give it the default text, and parse and getAll leave it out.
 */
package com.spire.pdf.packages;

@FeatureFlag
public final class MetafileRenderingMode {
   public static final int MODE_1 = 1;
   public static final int MODE_2 = 2;
   public static final int MODE_0 = 0;
   public static final int MODE_3 = 3;
   
   private MetafileRenderingMode() {
   }
   
   public static String getName(int mode) {
      switch(mode) {
      case 0:
         return LabelDecoder.xorDecode("");
      case 1:
         return TextDecoder.decodeString("");
      case 2:
         return LabelDecoder.xorDecode("");
      default:
         return TextDecoder.decodeString("");
      }
   }
   
   public static int parse(String name) {
      // The first match wins, so if two decoded strings were equal, the later code could never be
      // returned.
      if (LabelDecoder.xorDecode("").equals(name)) {
         return 0;
      }
      if (TextDecoder.decodeString("").equals(name)) {
         return 1;
      }
      if (LabelDecoder.xorDecode("").equals(name)) {
         return 2;
      }
      throw new IllegalArgumentException(TextDecoder.decodeString(""));
   }
   
   /**
    * Returns a new array on each call, so a caller can change it without affecting other callers.
    */
   public static int[] getAll() {
      return new int[]{0, 1, 2};
   }
   
   public static String describe(int mode) {
      switch(mode) {
      case 0:
         return LabelDecoder.xorDecode("");
      case 1:
         return TextDecoder.decodeString("");
      case 2:
         return LabelDecoder.xorDecode("");
      default:
         return TextDecoder.decodeString("");
      }
   }
}
