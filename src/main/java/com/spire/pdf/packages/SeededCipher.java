/*
 * Produces pseudorandom bytes by repeated elliptic-curve point multiplication, starting from a
 * state derived with a digest. The constructor picks the first security level whose width covers
 * the requested length, takes its two points, seed bit count and block size, and derives the first
 * state from the input's bytes, the nonce and the personalization string. Each generate call reads
 * the state as an integer, advances it through the base point, and emits the x coordinate of the
 * second point scaled by the advanced value, block by block, then stores a new state. reseed mixes
 * in fresh input and resets the block counter that generate checks before producing output.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class SeededCipher
        implements Result2 {
   /**
    * Filled in the static block from 128 up to 256; the constructor takes the first entry wide
    * enough, so the order decides which level is used.
    */
   private static final SecurityLevel[] SECURITY_LEVELS;
   private static final int MAX_LENGTH = 4096;
   /**
    * Limit on blocks between reseeds; generate compares against the same value and refuses once it
    * would be passed.
    */
   private static final long MAX_BLOCKS = 2147483648L;
   private Digest digest;
   private Input block;
   private int length;
   /**
    * Current seed, replaced after every generate and every reseed; after construction its length
    * stays at stateLength.
    */
   private byte[] state;
   private int stateLength;
   private int securityBits;
   /**
    * Bytes per output block, the level's payload bits divided by 8; a payload of 240 bits would
    * give 30.
    */
   private int blockSize;
   private long counter;
   /**
    * Set together with altPoint from the chosen level; basePoint advances the state and altPoint
    * yields output, and a null basePoint after the search means no level matched.
    */
   private CurvePointData basePoint;
   private CurvePointData altPoint;
   private PointMultiplier multiplier;
   private BitSized arithmetic;
   private static final BigInteger PARAM_A = new BigInteger(MessageText3.decode(""), 16);
   private static final BigInteger PARAM_B = new BigInteger(LabelTable.resolve(""), 16);
   private static final BigInteger PARAM_C = new BigInteger(MessageText3.decode(""), 16);
   private static final BigInteger PARAM_D = new BigInteger(LabelTable.resolve(""), 16);
   private static final BigInteger PARAM_E = new BigInteger(LabelTable.resolve(""), 16);
   private static final BigInteger PARAM_F = new BigInteger(LabelTable.resolve(""), 16);
   private static final BigInteger PARAM_G = new BigInteger(LabelTable.resolve(""), 16);
   private static final BigInteger PARAM_H = new BigInteger(MessageText3.decode(""), 16);
   private static final BigInteger PARAM_I = new BigInteger(MessageText3.decode(""), 16);
   private static final BigInteger PARAM_J = new BigInteger(MessageText3.decode(""), 16);
   private static final BigInteger PARAM_K = new BigInteger(LabelTable.resolve(""), 16);
   private static final BigInteger PARAM_L = new BigInteger(MessageText3.decode(""), 16);

   @Override
   public void reseed(byte[] additionalInput) {
      // Additional input longer than 512, as ArrayUtil2 measures it, is rejected before the state
      // changes.
      if (ArrayUtil2.isLongerThan(additionalInput, 512)) {
         throw new IllegalArgumentException(LabelTable.resolve(""));
      } else {
         byte[] blockBytes = this.block.getBytes();
         // New seed material is the bit-aligned state, then the input's bytes, then the additional
         // input; alignBits shifts the state array in place.
         byte[] combined = ByteArrays.concatenate(this.alignBits(this.state, this.securityBits), blockBytes, additionalInput);
         this.state = ArrayUtil2.deriveState(this.digest, combined, this.securityBits);
         // A fresh state restarts the block budget, which is how a caller recovers after generate
         // returns -1.
         this.counter = 0L;
      }
   }

   @Override
   public int getSecurityStrength() {
      // Reports the payload bits of the chosen level, not its width.
      return this.blockSize * 8;
   }

   /**
    * XORs byte by byte over input's length, so pad must be at least as long; a null pad returns
    * input itself.
    */
   private byte[] xor(byte[] input, byte[] pad) {
      if (pad == null) {
         return input;
      } else {
         byte[] temp = new byte[input.length];

         for(int i = 0; i != temp.length; ++i) {
            temp[i] = (byte)(input[i] ^ pad[i]);
         }

         return temp;
      }
   }

   /**
    * Shifts the whole array left by the unused bits so a bit length that is not a multiple of 8
    * ends up left-aligned. For len 521, 521 % 8 is 1 and shift is 7: walking from the last byte,
    * each byte keeps its lowest bit as its top bit and takes the upper seven bits of the byte
    * after it.
    */
   private byte[] alignBits(byte[] data, int len) {
      if (len % 8 == 0) {
         return data;
      } else {
         int shift = 8 - len % 8;
         int carry = 0;

         for(int i = data.length - 1; i >= 0; --i) {
            int current = data[i] & 255;
            data[i] = (byte)(current << shift | carry >> 8 - shift);
            carry = current;
         }

         return data;
      }
   }

   public SeededCipher(Digest digest, int minDigestLength, Input block, byte[] personalizationStr, byte[] nonce) {
      this(SECURITY_LEVELS, digest, minDigestLength, block, personalizationStr, nonce);
   }

   public SeededCipher(SecurityLevel[] securityLevels, Digest digest, int minDigestLength, Input block, byte[] personalizationStr, byte[] nonce) {
      this.multiplier = new PointMultiplier2();
      this.digest = digest;
      this.block = block;
      this.length = minDigestLength;
      // The personalization string has the same 512 limit as additional input.
      if (ArrayUtil2.isLongerThan(personalizationStr, 512)) {
         throw new IllegalArgumentException(LabelTable.resolve(""));
      } else if (block.getLength() >= minDigestLength && block.getLength() <= 4096) {
         byte[] bs = ByteArrays.concatenate(block.getBytes(), nonce, personalizationStr);

         // Pick the first level that covers the requested strength
         for(int i = 0; i != securityLevels.length; ++i) {
            if (minDigestLength > securityLevels[i].getWidth()) {
               continue;
            } else {
               // Once a level is chosen, a digest shorter than its width is an error; the search
               // does not move on to a larger level.
               if (ArrayUtil2.digestSize(digest) < securityLevels[i].getWidth()) {
                  throw new IllegalArgumentException(LabelTable.resolve(""));
               }

               this.securityBits = securityLevels[i].getTotalBits();
               this.blockSize = securityLevels[i].getMaxPayloadBits() / 8;
               this.basePoint = securityLevels[i].getStart();
               this.altPoint = securityLevels[i].getEnd();
               break;
            }
         }

         if (this.basePoint == null) {
            throw new IllegalArgumentException(MessageText3.decode(""));
         } else {
            this.state = ArrayUtil2.deriveState(digest, bs, this.securityBits);
            // Kept so generate can encode the next state back at the same size.
            this.stateLength = this.state.length;
            this.counter = 0L;
         }
      } else {
         throw new IllegalArgumentException(MessageText3.decode("") + minDigestLength + LabelTable.resolve("") + 4096 + MessageText3.decode(""));
      }
   }

   @Override
   public int generate(byte[] output, byte[] additionalInput, boolean predictionResistant) {
      // Returns the requested bit count, while remaining counts whole blocks only: 70 bytes with a
      // block size of 32 gives 2 full blocks and a 6-byte tail.
      int numBits = output.length * 8;
      int remaining = output.length / this.blockSize;
      if (ArrayUtil2.isLongerThan(additionalInput, 512)) {
         throw new IllegalArgumentException(LabelTable.resolve(""));
      } else if (this.counter + (long)remaining > 2147483648L) {
         // Returns -1 and leaves output and state untouched when the block budget would be passed.
         return -1;
      } else {
         // The additional input is consumed by the reseed and then cleared so it is not also XORed
         // in below.
         if (predictionResistant) {
            this.reseed(additionalInput);
            additionalInput = null;
         }

         BigInteger t = null;
         if (additionalInput != null) {
            // Additional input is hashed to the seed length and XORed into the state;
            // BigInteger(1, ...) reads bytes as unsigned.
            additionalInput = ArrayUtil2.deriveState(this.digest, additionalInput, this.securityBits);
            t = new BigInteger(1, this.xor(this.state, additionalInput));
         } else {
            t = new BigInteger(1, this.state);
         }

         int outOff = 0;
         // Zeroing matters because shorter x values are right-aligned, leaving leading bytes at
         // zero.
         ByteArrays.fill(output, (byte)0);

         // Each output block is the x coordinate of altPoint scaled by the advanced state
         int bytesToCopy;
         for(int i = 0; i < remaining; ++i) {
            t = this.multiplyX(this.basePoint, t);
            byte[] b = this.multiplyX(this.altPoint, t).toByteArray();
            // toByteArray may add a leading sign byte or return fewer bytes than blockSize; keep
            // the last blockSize bytes, or right-align a shorter value, so 33 bytes with blockSize
            // 32 drop the first.
            if (b.length > this.blockSize) {
               bytesToCopy = b.length - this.blockSize;
               System.arraycopy(b, bytesToCopy, output, outOff, this.blockSize);
            } else {
               System.arraycopy(b, 0, output, outOff + (this.blockSize - b.length), b.length);
            }

            outOff += this.blockSize;
            ++this.counter;
         }

         // The tail computes one more full block but keeps only its first bytesToCopy bytes.
         if (outOff < output.length) {
            t = this.multiplyX(this.basePoint, t);
            byte[] lastBlock = this.multiplyX(this.altPoint, t).toByteArray();
            bytesToCopy = output.length - outOff;
            if (lastBlock.length > this.blockSize) {
               System.arraycopy(lastBlock, lastBlock.length - this.blockSize, output, outOff, bytesToCopy);
            } else {
               System.arraycopy(lastBlock, 0, output, outOff + (this.blockSize - lastBlock.length), bytesToCopy);
            }

            ++this.counter;
         }

         // The next state comes from basePoint times the last t, not from any output value,
         // encoded to stateLength bytes.
         this.state = BlockUtil.toBytes(this.stateLength, this.multiplyX(this.basePoint, t));
         return numBits;
      }
   }

   // Affine x coordinate of point multiplied by x
   private BigInteger multiplyX(CurvePointData point, BigInteger x) {
      return this.multiplier.multiply(point, x).normalize().getX().toBigInteger();
   }

   static {
      // Each level gets its own curve from ProviderRegistry and two points built on it from paired
      // constants, in the order the constructor searches.
      SECURITY_LEVELS = new SecurityLevel[3];
      BitSized curve128 = (BitSized)ProviderRegistry.getProvider(MessageText3.decode("")).getArithmetic();
      SECURITY_LEVELS[0] = new SecurityLevel(128, curve128.createPoint(PARAM_A, PARAM_B), curve128.createPoint(PARAM_C, PARAM_D), 1);
      BitSized curve192 = (BitSized)ProviderRegistry.getProvider(LabelTable.resolve("")).getArithmetic();
      SECURITY_LEVELS[1] = new SecurityLevel(192, curve192.createPoint(PARAM_H, PARAM_F), curve192.createPoint(PARAM_L, PARAM_G), 1);
      BitSized curve256 = (BitSized)ProviderRegistry.getProvider(MessageText3.decode("")).getArithmetic();
      SECURITY_LEVELS[2] = new SecurityLevel(256, curve256.createPoint(PARAM_I, PARAM_K), curve256.createPoint(PARAM_J, PARAM_E), 1);
   }
}
