/*
 * Record that, once the base constructor has run, steps back to the start of its data and reads
 * three character strings, then restores the caller's cursor.
 */
package com.aspose.email;

class EncodedRecord extends BinaryRecord {
   private String first;
   private String second;
   private String third;

   public EncodedRecord() {
   }

   public EncodedRecord(byte[] data, int[] position, int[] remaining) {
      super(data, position, remaining);
      int savedPosition = position[0];
      int savedRemaining = remaining[0];
      // The base constructor has advanced by getDataLength(), so stepping back by that amount lets
      // the strings be read from the data start. The saved values are then put back so the caller
      // keeps the base's advance.
      position[0] -= super.getDataLength();
      remaining[0] += super.getDataLength();
      this.third = DnsNameCodec.readCharString(data, position);
      this.second = DnsNameCodec.readCharString(data, position);
      this.first = DnsNameCodec.readCharString(data, position);
      position[0] = savedPosition;
      remaining[0] = savedRemaining;
   }
}
