/*
 * Serves bytes from a buffer installed by setData, tracking a read position and a count of unread
 * bytes. When that count runs out, it asks the subclass for more through fillBuffer. Byte reads,
 * skips and bulk copies all consume from that shared state, so they can be mixed.
 */
package com.spire.pdf.packages;

public abstract class ByteSource {
   private byte[] buffer;
   private int position;
   private int remaining;

   /**
    * Example: with 4 bytes left, skipping 10 consumes those 4, refills, then advances 6 into the
    * new buffer; zero or negative counts do nothing.
    */
   public void skip(int num_bytes) {
      if (num_bytes > 0) {
         while (num_bytes > this.remaining) {
            num_bytes -= this.remaining;
            this.fillBuffer();
         }

         position += num_bytes;
         this.remaining -= num_bytes;
      }
   }

   public void initState() {
   }

   public abstract boolean fillBuffer();

   /**
    * False only when the buffer is empty and fillBuffer reports no more.
    */
   public boolean ensureData() {
      if (this.remaining == 0 && !this.fillBuffer()) {
         return false;
      } else {
         return true;
      }
   }

   public boolean readUnsignedByte(int[] value) {
      if (!this.ensureData()) {
         value[0] = 0;
         return false;
      } else {
         this.remaining--;
         value[0] = this.buffer[position] & 255;
         ++position;
         return true;
      }
   }

   /** Reads the next byte, as {@link #readUnsignedByte}: the Huffman decoder's name for it. */
   public boolean readByte(int[] value) {
      return this.readUnsignedByte(value);
   }

   /**
    * Copies only bytes already buffered, with no refill, into dest from index 0; with 3 left and
    * amount 5 it copies 3 and returns 3.
    */
   public int readBytes(byte[] dest, int amount) {
      int count = amount;
      if (amount > this.remaining) {
         count = this.remaining;
      }

      int i = 0;

      int written;
      for(written = 0; i < count; i = written) {
         dest[written] = this.buffer[position];
         ++position;
         ++written;
         --this.remaining;
      }

      return count;
   }

   /**
    * XORs each character with one of two masks, starting at the last character and alternating
    * toward the front.
    */
   public static String unscramble(String s) {
      int k = 3 << 2 ^ 3;
      k = 4 << 4 ^ k;
      int len = s.length();
      char[] chars = new char[len];
      int j = 5 << 4 ^ 1 << 1;
      int i = len - 1;
      int mask = 5 << 4 ^ 5;

      // Walks backwards, alternating between the two XOR keys.
      while(true) {
         if (i >= 0) {
            int idx = i;
            --i;
            chars[idx] = (char)(s.charAt(idx) ^ mask);
            if (i >= 0) {
               idx = i;
               --i;
               chars[idx] = (char)(s.charAt(idx) ^ j);
               continue;
            }
         }

         return new String(chars);
      }
   }

   /**
    * Big-endian: bytes 0x12 then 0x34 give 0x1234. If the second byte is unavailable it returns
    * false with the high byte already in value[0].
    */
   public boolean readUnsignedShort(int[] value) {
      if (!this.ensureData()) {
         value[0] = 0;
         return false;
      } else {
         this.remaining--;
         value[0] = (this.buffer[position] & 255) << 8;
         ++position;
         if (!this.ensureData()) {
            return false;
         } else {
            this.remaining--;
            value[0] += this.buffer[position] & 255;
            ++position;
            return true;
         }
      }
   }

   public boolean decodeSequence(MarkerState cinfo, int desired) {
      cinfo.setEntry(Constants.BASE_CODE.getValue(), cinfo.getCode(), desired);
      int marker = 1;

      while(true) {
         // 1 = accept and reset status, 2 = fetch more input and retry, 3 = accept as is
         if (cinfo.getCode() < Bounds.LOW_BOUND.getValue()) {
            marker = 2;
         } else if (cinfo.getCode() < Bounds.MID_BOUND.getValue() || cinfo.getCode() > Bounds.HIGH_BOUND.getValue()) {
            marker = 3;
         } else if (cinfo.getCode() != Bounds.MID_BOUND.getValue() + (desired + 1 & 7) && cinfo.getCode() != Bounds.MID_BOUND.getValue() + (desired + 2 & 7)) {
            if (cinfo.getCode() != Bounds.MID_BOUND.getValue() + (desired - 1 & 7) && cinfo.getCode() != Bounds.MID_BOUND.getValue() + (desired - 2 & 7)) {
               marker = 1;
            } else {
               marker = 2;
            }
         } else {
            marker = 3;
         }

         cinfo.writeCode(4, Constants.ESCAPE_CODE.getValue(), cinfo.getCode(), marker);

         switch (marker) {
            case 1:
               cinfo.setStatus(0);
               return true;
            case 2:
               // Running out of input while waiting ends the search with false.
               if (!cinfo.getSource().hasMore()) {
                  return false;
               }
               continue;
            case 3:
               return true;
            default:
               continue;
         }
      }
   }

   public abstract void release();

   /**
    * Rewinds to the start of the new buffer; size, not data.length, bounds the reads.
    */
   public void setData(byte[] data, int size) {
      this.remaining = size;
      this.buffer = data;
      this.position = 0;
   }
}
