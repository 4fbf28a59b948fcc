/*
 * Static helpers that turn bytes into encoded output and back through one shared
 * DefaultStreamEncoder, writing into any StreamBase. The array- and String-returning forms
 * allocate a ByteBuffer2 for the output, sized at twice the input when encoding and half of it,
 * rounded up, when decoding. They then pass it to the private encode, decode or decodeString.
 * Those three call the codec on the stream's OutputStream view and turn any IOException into an
 * unchecked WrappedStateException. The int results are whatever the codec returns.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class HashHelper {
   /**
    * A single instance shared by every call; no per-call state is set on it here.
    */
   private static final StreamEncoder codec = new DefaultStreamEncoder();

   public static byte[] decodeBytes(byte[] input) {
      // (n + 1) / 2 rounds up, so 5 input bytes get room for 3.
      ByteBuffer2 bb = new ByteBuffer2((input.length + 1) / 2);
      decode(input, 0, input.length, bb);
      return bb.toByteArray();
   }

   public static byte[] encodeRange(byte[] input, int offset, int length) {
      // Two output bytes per input byte; the range itself is checked only by the codec.
      ByteBuffer2 bb = new ByteBuffer2(length * 2);
      encode(input, offset, length, bb);
      return bb.toByteArray();
   }

   public static int decodeTo(String input, StreamBase output) {
      return decodeString(input, output);
   }

   public static String encodeRangeToString(byte[] input, int offset, int length) {
      byte[] encodedBytes = encodeRange(input, offset, length);
      // The encoded bytes become a String with one char per byte.
      return TextBytes.bytesToLatin1String(encodedBytes);
   }

   public static byte[] encodeBytes(byte[] input) {
      return encodeRange(input, 0, input.length);
   }

   public static byte[] decodeText(String input) {
      ByteBuffer2 bb = new ByteBuffer2((input.length() + 1) / 2);
      decodeString(input, bb);
      return bb.toByteArray();
   }

   public static int encodeTo(byte[] input, StreamBase output) {
      return encode(input, 0, input.length, output);
   }

   public static int encodeRangeTo(byte[] input, int offset, int length, StreamBase output) {
      return encode(input, offset, length, output);
   }

   private HashHelper() {
   }

   // the hex codec writes to an OutputStream; these write through the library stream's view of one
   private static int encode(byte[] input, int offset, int length, StreamBase output) {
      try {
         return codec.writeChunk(input, offset, length, output.toOutputStream());
      } catch (IOException exception) {
         // Keeps the original message and sets the IOException as cause.
         throw new WrappedStateException(exception.getMessage(), exception);
      }
   }

   private static int decode(byte[] input, int offset, int length, StreamBase output) {
      try {
         return codec.writeBytes(input, offset, length, output.toOutputStream());
      } catch (IOException exception) {
         throw new WrappedStateException(exception.getMessage(), exception);
      }
   }

   private static int decodeString(String input, StreamBase output) {
      try {
         return codec.writeString(input, output.toOutputStream());
      } catch (IOException exception) {
         throw new WrappedStateException(exception.getMessage(), exception);
      }
   }

   public static String encodeToString(byte[] input) {
      byte[] encodedBytes = encodeRange(input, 0, input.length);
      return TextBytes.bytesToLatin1String(encodedBytes);
   }
}
