/*
 * Computes a 64-bit keyed MAC with the SipHash construction. A 16-byte key seeds four state words,
 * and input is absorbed as 8-byte little-endian words, each passed through cRounds of the
 * add-rotate-xor round. Finishing runs dRounds more and folds the state into one value.
 * setParameter must come first because it loads the key and calls reset. After that, writeByte and
 * write can be mixed, since both share tailWord and tailLength. read or finishLong ends the
 * message and resets the state for reuse with the same key.
 */
package com.spire.pdf.packages;

public class KeyedMac implements MacAlgorithm {
   public static long rotateLeft(long n, int rot) {
      // A negative shift distance uses its low six bits, so n >>> -rot shifts right by 64 - rot;
      // for rot 13, the top 13 bits wrap around to the bottom.
      return n << rot | n >>> -rot;
   }

   public long k0;
   public long k1;
   public long v0;
   public long v1;
   public long v2;
   public long v3;
   public int blockCount;
   public long tailWord = 0L;
   public int tailLength = 0;
   public final int cRounds;
   public final int dRounds;

   public KeyedMac(int cRounds, int dRounds) {
      this.blockCount = 0;
      this.cRounds = cRounds;
      this.dRounds = dRounds;
   }

   public KeyedMac() {
      this.blockCount = 0;
      // With no arguments, the round counts are 2 and 4.
      this.cRounds = 2;
      this.dRounds = 4;
   }

   @Override
   public void reset() {
      this.v0 = this.k0 ^ 0x736f6d6570736575L;
      this.v1 = this.k1 ^ 0x646f72616e646f6dL;
      this.v2 = this.k0 ^ 0x6c7967656e657261L;
      this.v3 = this.k1 ^ 0x7465646279746573L;
      this.tailWord = 0L;
      this.tailLength = 0;
      this.blockCount = 0;
   }

   @Override
   public void writeByte(byte b) throws IllegalStateException {
      // Bytes enter at the top and move down; after eight bytes the first one sits in the low
      // byte, matching a little-endian read of the same bytes.
      this.tailWord >>>= 8;
      this.tailWord |= (((long)b & 255L) << 56);
      if (++this.tailLength == 8) {
         this.compress();
         this.tailLength = 0;
      }

   }

   @Override
   public void write(byte[] buf, int off, int len) throws BufferLengthException, IllegalStateException {
      int i = 0;
      // Rounds len down to a multiple of 8; for len 13, len8 is 8 and five bytes go to the tail.
      int len8 = len & -8;
      int b;
      if (this.tailLength == 0) {
         while(i < len8) {
            b = off + i;
            i += 8;
            this.tailWord = ByteOrderUtil.readLongLittleEndian(buf, b);
            this.compress();
         }

         while(i < len) {
            this.tailWord >>>= 8;
            this.tailWord |= (((long)buf[off + i++] & 255L) << 56);
         }

         this.tailLength = len - len8;
      } else {
         // With bytes already pending, each input word is spliced in, and the negative shift means
         // a right shift of 64 - shift. For tailLength 3, the three pending bytes move to the low
         // 24 bits and the first five bytes of word fill the rest. The word's last three bytes
         // remain at the top of tailWord, so tailLength stays 3.
         int shift = this.tailLength << 3;
         int rightShift = -shift;

         while(i < len8) {
            b = off + i;
            i += 8;
            long word = ByteOrderUtil.readLongLittleEndian(buf, b);
            this.tailWord = this.tailWord >>> rightShift | word << shift;
            this.compress();
            this.tailWord = word;
         }

         while(i < len) {
            this.tailWord >>>= 8;
            this.tailWord |= (((long)buf[off + i++] & 255L) << 56);
            ++this.tailLength;
            if (this.tailLength == 8) {
               this.compress();
               this.tailLength = 0;
            }
         }
      }

   }

   @Override
   public int read(byte[] out, int outOff) throws BufferLengthException, IllegalStateException {
      long operationResult = this.finishLong();
      ByteOrderUtil.writeLongLittleEndian(operationResult, out, outOff);
      return 8;
   }

   @Override
   public int available() {
      return 8;
   }

   @Override
   public String getName() {
      String s = com.spire.ms.System.Exception.decode("");
      return s + this.cRounds + "" + this.dRounds;
   }

   public long finishLong() throws BufferLengthException, IllegalStateException {
      // Shifting by (7 - tailLength) * 8 and then by 8 moves the pending bytes to the low end; two
      // steps are needed because a single shift by 64 when tailLength is 0 would leave the word
      // unchanged in Java.
      this.tailWord >>>= 7 - this.tailLength << 3;
      this.tailWord >>>= 8;
      // The top byte gets the total message length modulo 256: after 11 bytes, blockCount is 1 and
      // tailLength is 3, giving 8 + 3 = 11.
      this.tailWord |= ((this.blockCount << 3) + this.tailLength & 255L) << 56;
      this.compress();
      this.v2 ^= 255L;
      this.rounds(this.dRounds);
      long result = this.v0 ^ this.v1 ^ this.v2 ^ this.v3;
      // Resetting here lets the same key be used for the next message without calling setParameter
      // again.
      this.reset();
      return result;
   }

   @Override
   public void setParameter(CipherParameters keyParameter) throws IllegalArgumentException {
      if (!(keyParameter instanceof KeyParameter)) {
         throw new IllegalArgumentException(com.spire.ms.System.Exception.decode(""));
      } else {
         byte[] k = ((KeyParameter)keyParameter).getKey();
         // Only a 16-byte key is accepted; its first and second halves become k0 and k1 as
         // little-endian longs.
         if (k.length != 16) {
            throw new IllegalArgumentException(ErrorMessages9.decode(""));
         } else {
            this.k0 = ByteOrderUtil.readLongLittleEndian(k, 0);
            this.k1 = ByteOrderUtil.readLongLittleEndian(k, 8);
            this.reset();
         }
      }
   }

   public void compress() {
      ++this.blockCount;
      this.v3 ^= this.tailWord;
      this.rounds(this.cRounds);
      this.v0 ^= this.tailWord;
   }

   public void rounds(int rounds) {
      // The state is worked on in locals and stored back once after all rounds.
      long v0 = this.v0;
      long v1 = this.v1;
      long v2 = this.v2;
      long v3 = this.v3;

      for(int i = 0; i < rounds; ++i) {
         v0 += v1;
         v2 += v3;
         v1 = rotateLeft(v1, 13);
         v3 = rotateLeft(v3, 16);
         v1 ^= v0;
         v3 ^= v2;
         v0 = rotateLeft(v0, 32);
         v2 += v1;
         v0 += v3;
         v1 = rotateLeft(v1, 17);
         v3 = rotateLeft(v3, 21);
         v1 ^= v2;
         v3 ^= v0;
         v2 = rotateLeft(v2, 32);
      }

      this.v0 = v0;
      this.v1 = v1;
      this.v2 = v2;
      this.v3 = v3;
   }
}
