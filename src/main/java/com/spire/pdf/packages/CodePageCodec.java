/*
 * Implements the whole-array and range conversions of a code page by delegating to a fresh encoder
 * or decoder that each subclass supplies. Every public method first checks that its index and
 * count lie within the array, then runs a new codec with its final flag set to true. Because each
 * call creates its own codec, no partial state carries from one call to the next. The range
 * conversions write into a buffer of maximum size and then trim it to the count the codec actually
 * produced.
 */
package com.spire.pdf.packages;

public abstract class CodePageCodec extends CodePage2 {

   public CodePageCodec(int codePage) {
      super(codePage);
   }

   // The counts and conversions below go through the encoder and decoder, so each code page of
   // this kind supplies its own (CodePage2's default ones count and convert through these methods).
   @Override
   public abstract Encoder createEncoder();

   @Override
   public abstract AbstractCodec createDecoder();

   @Override
   public int getCharCount(char[] chars, int byteIndex, int charCount) {
      if (chars == null) {
         throw new NullArgumentException(EncodedStrings.decode(""));
      }
      if (byteIndex < 0 || byteIndex > chars.length) {
         throw new ArgumentOutOfRangeException2("index");
      }
      if (charCount < 0 || charCount > chars.length - byteIndex) {
         throw new ArgumentOutOfRangeException2(MessageStrings.decode(""));
      }
      return createEncoder().encode(chars, byteIndex, charCount, true);
   }

   @Override
   public char[] decode(byte[] bytes) {
      if (bytes == null) {
         throw new NullArgumentException("bytes");
      }
      return decodeRange(bytes, 0, bytes.length);
   }

   @Override
   public char[] decodeRange(byte[] bytes, int index, int count) {
      if (bytes == null) {
         throw new NullArgumentException("bytes");
      }
      if (index < 0 || index > bytes.length) {
         throw new ArgumentOutOfRangeException2(EncodedStrings.decode(""));
      }
      if (count < 0 || bytes.length < index + count) {
         throw new ArgumentOutOfRangeException2(MessageStrings.decode(""));
      }
      // The buffer is sized from getMaxCharCount, and only the first actualCount chars are copied
      // out. For example, if the maximum for 10 bytes is 10 but the decoder yields 7 chars, a
      // 7-element array is returned.
      char[] allChars = new char[getMaxCharCount(count)];
      int actualCount = decodeToChars(bytes, index, count, allChars, 0);
      char[] chars = new char[actualCount];
      System.arraycopy(allChars, 0, chars, 0, actualCount);
      return chars;
   }

   @Override
   public byte[] encode(char[] chars) {
      if (chars == null) {
         throw new NullArgumentException(MessageStrings.decode(""));
      }
      return encodeRange(chars, 0, chars.length);
   }

   @Override
   public byte[] encodeRange(char[] chars, int index, int count) {
      if (chars == null) {
         throw new NullArgumentException(EncodedStrings.decode(""));
      }
      if (index < 0 || index > chars.length) {
         throw new ArgumentOutOfRangeException2(MessageStrings.decode(""));
      }
      if (count < 0 || count > chars.length - index) {
         throw new ArgumentOutOfRangeException2(EncodedStrings.decode(""));
      }
      // This follows the same oversize-then-trim pattern as decodeRange, sized by getMaxByteCount
      // and trimmed to the count encodeChars reports.
      byte[] allBytes = new byte[getMaxByteCount(count)];
      int actualCount = encodeChars(chars, index, count, allBytes, 0);
      byte[] bytes = new byte[actualCount];
      System.arraycopy(allBytes, 0, bytes, 0, actualCount);
      return bytes;
   }

   @Override
   public int encodeChars(char[] chars, int byteIndex, int charCount, byte[] bytes, int count) {
      // The final flag true tells the encoder that the input ends here, so it does not hold back
      // any trailing chars for a later call.
      return createEncoder().encodeInto(chars, byteIndex, charCount, bytes, count, true);
   }

   @Override
   public int decodeToChars(byte[] bytes, int index, int count, char[] chars, int byteIndex) {
      return createDecoder().decodeChunk(bytes, index, count, chars, byteIndex, true);
   }

   @Override
   public int getDecodedCount(byte[] bytes, int index, int count) {
      if (bytes == null) {
         throw new NullArgumentException("bytes");
      }
      if (index < 0 || index > bytes.length) {
         throw new ArgumentOutOfRangeException2("index");
      }
      if (count < 0 || index + count > bytes.length) {
         throw new ArgumentOutOfRangeException2(EncodedStrings.decode(""));
      }
      // The bytes are counted by the decoder's checked conversion rather than decoded into an
      // array.
      return createDecoder().convertBytesChecked(bytes, index, count, true);
   }
}
