/*
 * Holds a length-prefixed block of bytes that is read from and written back to a stream through
 * ByteReader4, with read and writeTo using the same order: a long, then the byte array. A static
 * helper reverses a character-level XOR scramble on strings.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Certificates {
   public long length;
   public byte[] data;

   /**
    * Reads the long before the bytes; writeTo emits them in that same order, so the two
    * round-trip.
    */
   public static Certificates read(InputStream inputStream) throws IOException {
      long length = ByteReader4.readLong(inputStream);
      byte[] data = ByteReader4.readBytes(inputStream);
      return new Certificates(length, data);
   }

   public Certificates(long length, byte[] data) {
      this.length = length;
      this.data = data;
   }

   public long getLength() {
      return this.length;
   }

   public byte[] getData() {
      return this.data;
   }

   /**
    * Walks from the last character toward the first, XORing with one key and then the other, so
    * the key a character gets depends on its distance from the end. For length 3, indices 2 and 0
    * use oddKey and index 1 uses evenKey. An empty string yields an empty string.
    */
   public static String unscramble(String source) {
      int baseKey = (2 ^ 5) << 3;
      int length = source.length();
      char[] decoded = new char[length];
      int evenKey = (2 ^ 5) << 3 ^ 2;
      int i = length - 1;
      int oddKey = 4 << 4 ^ (2 << 2 ^ 3);

      // characters are XORed from the end with two alternating keys
      while (i >= 0) {
         decoded[i] = (char)(source.charAt(i) ^ oddKey);
         i--;
         if (i < 0) {
            break;
         }

         decoded[i] = (char)(source.charAt(i) ^ evenKey);
         i--;
      }

      return new String(decoded);
   }

   public void writeTo(OutputStream outputStream) throws IOException {
      ByteReader4.writeLong(this.length, outputStream);
      ByteReader4.writeBytes(this.data, outputStream);
   }
}
