/*
 * Decodes base64 text into bytes and predicts the decoded length without decoding, using a table
 * that maps each alphabet character to its six-bit value.
 */
package com.spire.pdf.packages;

public class Base64Decoder2 extends SharedSettings {
   private static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
   private static byte[] decodeTable;

   @Override
   public Object createSetting(String text, AbstractTextCodec codec, INamespaceResolver resolver) {
      Object decoded = this.createValue(text, codec, resolver);
      // Only a String result is wrapped; any other decoded value becomes a wrapper around null.
      return new Wrapper<String>(decoded instanceof String ? (String)decoded : null);
   }

   @Override
   public RuntimeType2 getValueType() {
      return VariantConverter.describeType(byte[].class);
   }

   @Override
   public int getCode() {
      return 27;
   }

   public static boolean isBase64Char(char c) {
      // The c <= 'z' test keeps the lookup inside the 123-entry table, since 'z' is the highest
      // alphabet character; anything above it is rejected.
      return c <= 'z' && decodeTable[c] != -1;
   }

   public static boolean isPaddingChar(char c) {
      return c == '=';
   }

   @Override
   public Object createValue(String text, AbstractTextCodec codec, INamespaceResolver resolver) {
      byte[] bytes = (new UsAsciiEncoding()).encode(text);
      return (new Base64Decoder()).processFinal(bytes, 0, bytes.length);
   }

   @Override
   public int lengthOf(String text) {
      // Whitespace is skipped, any other non-alphabet character except '=' gives -1, and more than
      // two '=' gives -1. For "TWE=", dataChars is 3 and padding is 1, so 3/4*3 + (3-1) = 2 bytes;
      // "TWFu" gives 3.
      int dataChars = 0;
      int padding = 0;
      int length = text.length();

      for(int i = 0; i < length; ++i) {
         char c;
         if (!CharacterUtils.isWhitespace(c = text.charAt(i))) {
            if (isBase64Char(c)) {
               ++dataChars;
            } else {
               if (!isPaddingChar(c)) {
                  return -1;
               }

               ++padding;
            }
         }
      }

      if (padding > 2) {
         return -1;
      } else {
         if (padding > 0) {
            padding = 3 - padding;
         }

         return dataChars / 4 * 3 + padding;
      }
   }

   static {
      int length = ALPHABET.length();
      decodeTable = new byte[123];

      for(int i = 0; i < decodeTable.length; ++i) {
         decodeTable[i] = -1;
      }

      for(int i = 0; i < length; ++i) {
         char c = ALPHABET.charAt(i);
         decodeTable[c] = (byte)i;
      }

   }
}
