/*
 * Codec for code page 50221 that gives worst-case size estimates and creates a JpEncoder for
 * encoding and a SprmCharsetDetector for decoding.
 */
package com.spire.pdf.packages;

public class Iso2022JpEncoding extends CodePageCodec {
   public Iso2022JpEncoding() {
      super(50221);
   }

   @Override
   public int getMaxByteCount(int count) {
      // Reserves 5 bytes per character plus 8, so 10 characters reserve 58 bytes; a negative count
      // throws.
      if (count < 0) {
         throw new ArgumentOutOfRangeException2(IndexMessages.getMessage(""));
      } else {
         return count * 5 + 8;
      }
   }

   @Override
   public Encoder createEncoder() {
      return new JpEncoder();
   }

   @Override
   public int getMaxCharCount(int count) {
      // One character per byte plus 3, so 10 bytes allow at most 13 characters.
      if (count < 0) {
         throw new ArgumentOutOfRangeException2(ArgumentMessages3.getMessage(""));
      } else {
         return count + 3;
      }
   }

   @Override
   public AbstractCodec createDecoder() {
      return new SprmCharsetDetector();
   }
}
