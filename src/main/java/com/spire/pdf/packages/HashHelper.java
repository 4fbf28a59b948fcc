package com.spire.pdf.packages;

public final class HashHelper {
   private static final DefaultStreamEncoder codec = new DefaultStreamEncoder();

   public static byte[] decodeBytes(byte[] input) {
      ByteBuffer2 bb = new ByteBuffer2((input.length + 1) / 2);
      codec.decode(input, 0, input.length, bb);
      return bb.toByteArray();
   }

   public static byte[] encodeRange(byte[] input, int offset, int length) {
      ByteBuffer2 bb = new ByteBuffer2(length * 2);
      codec.encode(input, offset, length, bb);
      return bb.toByteArray();
   }

   public static int decodeTo(String input, StreamBase output) {
      return codec.decodeString(input, output);
   }

   public static String encodeRangeToString(byte[] input, int offset, int length) {
      byte[] encodedBytes = encodeRange(input, offset, length);
      return TextBytes.bytesToLatin1String(encodedBytes);
   }

   public static byte[] encodeBytes(byte[] input) {
      return encodeRange(input, 0, input.length);
   }

   public static byte[] decodeText(String input) {
      ByteBuffer2 bb = new ByteBuffer2((input.length() + 1) / 2);
      codec.decodeString(input, bb);
      return bb.toByteArray();
   }

   public static int encodeTo(byte[] input, StreamBase output) {
      return codec.encode(input, 0, input.length, output);
   }

   public static int encodeRangeTo(byte[] input, int offset, int length, StreamBase output) {
      return codec.encode(input, offset, length, output);
   }

   private HashHelper() {
   }

   public static String encodeToString(byte[] input) {
      byte[] encodedBytes = encodeRange(input, 0, input.length);
      return TextBytes.bytesToLatin1String(encodedBytes);
   }
}
