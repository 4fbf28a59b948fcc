package com.spire.pdf.packages;

// Hidden-string holder: decodeString is a stand-in that returns the empty string.

public class ContentDisposition {
   public static final String INLINE = "inline";
   public static final String ATTACHMENT = "attachment";

   // XORs the characters with two alternating keys, starting from the end.
   public static String unscramble(String input) {
      int keyB = (3 ^ 5) << 3 ^ 3;
      int evenKey = (3 ^ 5) << 3 ^ 4;
      int oddKey = 4 << 4 ^ (3 << 2 ^ 1);
      int numChars = input.length();
      char[] resultChars = new char[numChars];

      int idx;
      for(idx = numChars - 1; idx >= 0; --idx) {
         resultChars[idx] = (char)(input.charAt(idx) ^ oddKey);
         --idx;
         if (idx >= 0) {
            resultChars[idx] = (char)(input.charAt(idx) ^ evenKey);
         }
      }

      return new String(resultChars);
   }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}
