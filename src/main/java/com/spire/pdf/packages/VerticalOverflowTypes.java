/*
 * Maps the four vertical overflow codes 0-3 to text names and back. getName and nameOf run the
 * same switch, so either can be used, and code 3 and any unknown value share the default name.
 * parse accepts only the names of codes 0, 1 and 2, and values lists just those three.
 */
package com.spire.pdf.packages;

public final class VerticalOverflowTypes {
   public static final int OVERFLOW_OVERFLOW = 0;
   public static final int OVERFLOW_CLIP = 1;
   public static final int OVERFLOW_ELLIPSIS = 2;
   public static final int OVERFLOW_OTHER = 3;

   public static String getName(int dmlTextVerticalOverflowType) {
      switch(dmlTextVerticalOverflowType) {
      case 0:
         return ByteUtils2.transformString("");
      case 1:
         return TextTable.lookup("");
      case 2:
         return ByteUtils2.transformString("");
      default:
         return TextTable.lookup("");
      }
   }

   public static int parse(String dmlTextVerticalOverflowTypeName) {
      if (ByteUtils2.transformString("").equals(dmlTextVerticalOverflowTypeName)) {
         return 0;
      } else if (TextTable.lookup("").equals(dmlTextVerticalOverflowTypeName)) {
         return 1;
      } else if (ByteUtils2.transformString("").equals(dmlTextVerticalOverflowTypeName)) {
         return 2;
      } else {
         // Any other text, including null, ends here with IllegalArgumentException.
         throw new IllegalArgumentException(TextTable.lookup(""));
      }
   }

   private VerticalOverflowTypes() {
   }

   public static String nameOf(int dmlTextVerticalOverflowType) {
      switch(dmlTextVerticalOverflowType) {
      case 0:
         return ByteUtils2.transformString("");
      case 1:
         return TextTable.lookup("");
      case 2:
         return ByteUtils2.transformString("");
      default:
         return TextTable.lookup("");
      }
   }

   public static int[] values() {
      return new int[]{0, 1, 2};
   }
}
