/*
 * Arithmetic over the prime field of Curve25519, modulus 2^255 - 19, with each element held as
 * eight 32-bit limbs, least significant first. The arithmetic instance methods call
 * Curve25519Field, each writing into a newly created limb array and returning a new FieldElement,
 * so neither operand is changed. The static helpers below work on raw limb arrays instead. They
 * compare 8-limb results against modulusLimbs and 16-limb results against emptyLimbs, then fold
 * any excess back with carry-propagating fixups.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.djb.Curve25519;
import org.bouncycastle.math.ec.custom.djb.Curve25519Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

public class FieldElement extends BitSizedKey {

    /** The square root of -1 in the field, 2^((p-1)/4): a root is the candidate times it when the candidate's square is -x. */
    private static final int[] ZERO_LIMBS = Nat256.fromBigInteger(
            BigInteger.valueOf(2).modPow(Curve25519.q.subtract(BigInteger.ONE).shiftRight(2), Curve25519.q));

    /**
     * The field modulus.
     */
    public static final BigInteger MODULUS = Curve25519.q;

    /**
     * The limb representation of this {@link FieldElement}.
     */
    public int[] limbs;

    /**
     * Constructs a new {@link FieldElement} by using the limbs of the given {@link BigInteger}.
     *
     * @param bigInteger The {@link BigInteger} to copy the limb representation from.
     * @throws IllegalArgumentException if the given {@link BigInteger} is null, negative or not less than
     *                                  {@code MODULUS}.
     */
    public FieldElement(BigInteger bigInteger) {
        // Only 0 <= value < MODULUS is accepted; for example MODULUS itself is rejected rather
        // than stored as zero.
        if ((bigInteger == null) || (bigInteger.signum() < 0) || (bigInteger.compareTo(MODULUS) >= 0)) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }

        limbs = Curve25519Field.fromBigInteger(bigInteger);
    }

    /**
     * Constructs a new empty {@link FieldElement}.
     */
    public FieldElement() {
        limbs = Nat256.create();
    }

    /**
     * Constructs a new {@link FieldElement} with the given {@code limbs}.
     *
     * @param limbs The limbs to assign to this {@link FieldElement}.
     */
    public FieldElement(int[] limbs) {
        // The array is kept by reference, so later writes to it change this element; the
        // arithmetic methods pass arrays they just created.
        this.limbs = limbs;
    }

    /**
     * Returns the {@link BigInteger} value of this {@link FieldElement}.
     *
     * @return The value of this {@link FieldElement} as a {@link BigInteger}.
     */
    @Override
    public BigInteger toBigInteger() {
        return Nat256.toBigInteger(limbs);
    }

    @Override
    public boolean isOne() {
        return Nat256.isOne(limbs);
    }

    @Override
    public int getFieldSize() {
        // 2^255 - 19 has bit length 255.
        return MODULUS.bitLength();
    }

    @Override
    public BitSizedKey sqrt() {
        // 0 and 1 are their own roots, so the same instance is returned, not a copy.
        if (Nat256.isOne(limbs) || Nat256.isZero(limbs)) {
            return this;
        }

        // Candidate root from a fixed chain of squarings and multiplications, verified by squaring.
        int[] a0 = Nat256.create();
        // Several names alias one array (a1 and a2 are a0, a5 is a2, a6 and a8 are a4, a7 and a9
        // are a3, and so on), so each step overwrites older intermediates in place. Moving a step
        // changes which values later steps read.
        int[] a1 = a0;

        Curve25519Field.square(limbs, a1);
        Curve25519Field.multiply(a1, limbs, a1);

        int[] a2 = a0;
        Curve25519Field.square(a0, a0);
        Curve25519Field.multiply(a2, limbs, a2);

        int[] a3 = Nat256.create();
        Curve25519Field.square(a2, a3);
        Curve25519Field.multiply(a3, limbs, a3);

        int[] a4 = Nat256.create();
        Curve25519Field.squareN(a3, 3, a4);
        Curve25519Field.multiply(a4, a2, a4);

        int[] a5 = a2;
        Curve25519Field.squareN(a4, 4, a5);
        Curve25519Field.multiply(a5, a3, a5);

        int[] a6 = a4;
        Curve25519Field.squareN(a5, 4, a6);
        Curve25519Field.multiply(a6, a3, a6);

        int[] a7 = a3;
        Curve25519Field.squareN(a4, 15, a7);
        Curve25519Field.multiply(a7, a6, a7);

        int[] a8 = a4;
        Curve25519Field.squareN(a7, 30, a8);
        Curve25519Field.multiply(a8, a7, a8);

        int[] a9 = a7;
        Curve25519Field.squareN(a8, 60, a9);
        Curve25519Field.multiply(a9, a8, a9);

        int[] a10 = a8;
        Curve25519Field.squareN(a9, 11, a10);
        Curve25519Field.multiply(a10, a5, a10);

        int[] a11 = a5;
        Curve25519Field.squareN(a10, 120, a11);
        Curve25519Field.multiply(a11, a9, a11);

        int[] a12 = a11;
        Curve25519Field.square(a12, a12);

        // check reuses a9's storage, which is free once a11 has been formed.
        int[] check = a9;
        Curve25519Field.square(a12, a9);

        // A candidate whose square equals the input is a root; the new element wraps a12's array
        // directly.
        if (Nat256.eq(limbs, check)) {
            return new FieldElement(a12);
        }

        Curve25519Field.multiply(a12, ZERO_LIMBS, a12);

        Curve25519Field.square(a12, check);

        if (Nat256.eq(limbs, check)) {
            return new FieldElement(a12);
        }

        // Neither candidate squares to the input, so the input has no square root and null is
        // returned.
        return null;
    }

    @Override
    public boolean isZero() {
        return Nat256.isZero(limbs);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof FieldElement)) {
            return false;
        }

        final FieldElement pk = (FieldElement) other;

        // Limbs are compared word by word, which matches values only in reduced form; the
        // constructors that take a BigInteger keep elements reduced.
        return Nat256.eq(limbs, pk.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight limbs that equals compares, so equal elements hash alike.
        return MODULUS.hashCode() ^ Arrays.hashCode(limbs, 0, 8);
    }

    @Override
    public String getFieldName() {
        return BrushStyles.decodeString("");
    }

    @Override
    public BitSizedKey add(BitSizedKey other) {
        int[] limbs = Nat256.create();

        // Casts other to FieldElement, so any other BitSizedKey type throws ClassCastException.
        Curve25519Field.add(this.limbs, ((FieldElement) other).limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey subtract(BitSizedKey other) {
        int[] limbs = Nat256.create();

        Curve25519Field.subtract(this.limbs, ((FieldElement) other).limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey negate() {
        int[] limbs = Nat256.create();

        Curve25519Field.negate(this.limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey multiply(BitSizedKey other) {
        int[] limbs = Nat256.create();

        Curve25519Field.multiply(this.limbs, ((FieldElement) other).limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey divide(BitSizedKey other) {
        int[] otherInv = Nat256.create();

        Curve25519Field.inv(((FieldElement) other).limbs, otherInv);

        // Forms this / other as inv(other) * this, writing the product back into otherInv.
        Curve25519Field.multiply(otherInv, limbs, otherInv);

        return new FieldElement(otherInv);
    }

    @Override
    public BitSizedKey square() {
        int[] limbs = Nat256.create();

        Curve25519Field.square(this.limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey invert() {
        int[] inverse = Nat256.create();

        Curve25519Field.inv(this.limbs, inverse);

        return new FieldElement(inverse);
    }

    @Override
    public BitSizedKey addOne() {
        int[] limbs = Nat256.create();

        Curve25519Field.addOne(this.limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public boolean testBitZero() {
        final int[] limbs = this.limbs;

        // Bit 0 of the lowest limb, so 3 gives true and 4 gives false.
        return Nat256.getBit(limbs, 0) == 1;
    }

   private static final long intMask = 4294967295L;

   private static final int limbMask = Integer.MAX_VALUE;

   /**
    * Since 2^255 = 19 mod p, adding 19 and removing 2^255 subtracts the modulus.
    */
   private static final int reductionFactor = 19;

   /** The square of the prime, 16 limbs: the bound of double-width values. */
   private static final int[] emptyLimbs = squareOfPrime();

   /**
    * The modulus as limbs: -19 is the low word 0xFFFFFFED, six all-ones words follow, and the top
    * word is 0x7FFFFFFF.
    */
   public static final int[] modulusLimbs = new int[]{
           -reductionFactor, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};

   /**
    * For inputs below p the sum stays under 2^256, so one subtraction of p is enough.
    */
   public static void add(int[] a, int[] b, int[] result) {
      Nat256.add(a, b, result);
      if (Nat256.gte(result, modulusLimbs)) {
         addModulus(result);
      }
   }

   /**
    * Subtracts p in place as +19 at limb 0 and -2^31 at limb 7, with the limb-0 carry rippled
    * through limbs 1..6. Trace for result = p: limb 0 becomes 0 with a carry, limbs 1..6 wrap to
    * 0, and 0x7FFFFFFF + 1 - 2^31 leaves limb 7 at 0.
    */
   private static int addModulus(int[] result) {
      long t = ((long)result[0] & 4294967295L) + reductionFactor;
      result[0] = (int)t;
      long t1 = t >> 32;
      if (t1 != 0L) {
         t1 = Nat.incAt(7, result, 1);
      }

      t1 += ((long)result[7] & 4294967295L) + -2147483648L;
      result[7] = (int)t1;
      return (int)(t1 >> 32);
   }

   /**
    * An odd value gets p added to make it even before the one-bit shift. For a = 1, p + 1 = 2^255
    * - 18 halves to (p + 1) / 2, and twice that is 1 mod p.
    */
   public static void halve(int[] a, int[] result) {
      if ((a[0] & 1) == 0) {
         Nat.shiftDownBit(8, a, 0, result);
      } else {
         Nat256.add(a, modulusLimbs, result);
         Nat.shiftDownBit(8, result, 0);
      }

   }

   /**
    * Gives p - a, with 0 mapped to 0 instead of p; a = 1 gives p - 1.
    */
   public static void invert(int[] a, int[] result) {
      if (Nat256.isZero(a)) {
         Nat256.zero(result);
      } else {
         Nat256.sub(modulusLimbs, a, result);
      }

   }

   /**
    * Adjusts a 16-limb value with emptyLimbs[0] added at limb 0, 19 subtracted at limb 8 and
    * emptyLimbs[15] + 1 added at limb 15. Carries between those positions are passed along, and
    * the final carry word is returned.
    */
   private static int reduceOverflow(int[] result) {
      long t = ((long)result[0] & 4294967295L) + ((long)emptyLimbs[0] & 4294967295L);
      result[0] = (int)t;
      long t1 = t >> 32;
      if (t1 != 0L) {
         t1 = Nat.incAt(8, result, 1);
      }

      t1 += ((long)result[8] & 4294967295L) - (long)reductionFactor;
      result[8] = (int)t1;
      t1 >>= 32;
      if (t1 != 0L) {
         t1 = Nat.decAt(15, result, 9);
      }

      t1 += ((long)result[15] & 4294967295L) + ((long)(emptyLimbs[15] + 1) & 4294967295L);
      result[15] = (int)t1;
      return (int)(t1 >> 32);
   }

   /**
    * Mirror of reduceOverflow with every sign reversed, returning the final borrow word.
    */
   private static int reduceUnderflow(int[] result) {
      long t = ((long)result[0] & 4294967295L) - ((long)emptyLimbs[0] & 4294967295L);
      result[0] = (int)t;
      long t1 = t >> 32;
      if (t1 != 0L) {
         t1 = Nat.decAt(8, result, 1);
      }

      t1 += ((long)result[8] & 4294967295L) + (long)reductionFactor;
      result[8] = (int)t1;
      t1 >>= 32;
      if (t1 != 0L) {
         t1 = Nat.incAt(15, result, 9);
      }

      t1 += ((long)result[15] & 4294967295L) - ((long)(emptyLimbs[15] + 1) & 4294967295L);
      result[15] = (int)t1;
      return (int)(t1 >> 32);
   }

   /**
    * Reduces a 16-limb value a to 8 limbs using 2^255 = 19 mod p. The upper half, shifted up one
    * bit, counts multiples of 2^255; it is multiplied by 19 and the lower half added. Bits at and
    * above bit 255 are then folded in once more as multiples of 19.
    */
   public static void multiply(int[] a, int[] result) {
      int aTop = a[7];
      Nat.shiftUpBit(8, a, 8, aTop, result, 0);
      int c = Nat256.mulByWordAddTo(19, a, result) << 1;
      int top = result[7];
      // aTop's top bit sits in the lower half and was also shifted into the upper half, so it is
      // taken out of the carry once.
      result[7] = (top & Integer.MAX_VALUE) + Nat.addWordTo(7, (c + ((top >>> 31) - (aTop >>> 31))) * 19, result);
      if (Nat256.gte(result, modulusLimbs)) {
         addModulus(result);
      }

   }

   /**
    * Subtracts the 16-limb b from a; only a borrow triggers reduceOverflow.
    */
   public static void multiplyRaw(int[] a, int[] b, int[] result) {
      if (Nat.sub(16, a, b, result) != 0) {
         reduceOverflow(result);
      }

   }

   /**
    * Doubles a by a one-bit shift; for a below p, 2a stays under 2^256, so no bit is lost.
    */
   public static void multiplyBySmallConstant(int[] a, int[] result) {
      Nat.shiftUpBit(8, a, 0, result);
      if (Nat256.gte(result, modulusLimbs)) {
         addModulus(result);
      }

   }

   /**
    * Reduces n + constant·2^256 in place. constant·2^256 plus n's bit 255 count multiples of
    * 2^255, each worth 19; constant 1 with bit 255 clear adds 38 to limbs 0..6.
    */
   public static void multiplyByInt(int constant, int[] n) {
      int n7 = n[7];
      n[7] = (n7 & Integer.MAX_VALUE) + Nat.addWordTo(7, (constant << 1 | n7 >>> 31) * 19, n);
      if (Nat256.gte(n, modulusLimbs)) {
         addModulus(n);
      }

   }

   /**
    * Computes a + 1, wrapping to 0 when the sum reaches p, so p - 1 maps to 0.
    */
   public static void negate(int[] a, int[] result) {
      Nat.inc(8, a, result);
      if (Nat256.gte(result, modulusLimbs)) {
         addModulus(result);
      }

   }

   public static int[] fromBigInteger(BigInteger val) {
      int[] result;
      // Repeats subtraction of p until the value is below it; 2^255 - 18 (= p + 1) becomes 1.
      for(result = Nat256.fromBigInteger(val); Nat256.gte(result, modulusLimbs); ) {
         Nat256.subFrom(modulusLimbs, result);
      }

      return result;
   }

   /**
    * result is the second factor here, not an output; the 512-bit product goes through multiply
    * into result1.
    */
   public static void power(int[] a, int[] result, int[] result1) {
      int[] product = Nat256.createExt();
      Nat256.mul(a, result, product);
      multiply(product, result1);
   }

   public static void square(int[] x, int[] result) {
      int[] wideResult = Nat256.createExt();
      Nat256.square(x, wideResult);
      multiply(wideResult, result);
   }

   /**
    * The first squaring happens before count is checked, so count <= 1 squares once; count 3
    * squares three times.
    */
   public static void squareRepeated(int[] x, int count, int[] result) {
      int[] wideResult = Nat256.createExt();
      Nat256.square(x, wideResult);
      multiply(wideResult, result);

      while(true) {
         --count;
         if (count <= 0) {
            return;
         }

         Nat256.square(result, wideResult);
         multiply(wideResult, result);
      }
   }

   public static void subtract(int[] a, int[] b, int[] result) {
      // Adds two 16-limb values; a sum reaching emptyLimbs is pulled down by reduceUnderflow.
      Nat.add(16, a, b, result);
      if (Nat.gte(16, result, emptyLimbs)) {
         reduceUnderflow(result);
      }

   }

   /**
    * Same steps as subtract above.
    */
   public static void addWide(int[] a, int[] b, int[] result) {
      Nat.add(16, a, b, result);
      if (Nat.gte(16, result, emptyLimbs)) {
         reduceUnderflow(result);
      }

   }

   public static void subtractLazy(int[] a, int[] b, int[] result) {
      // On borrow the difference has wrapped by 2^256, and subtractModulus adds p. For 1 - 2 this
      // gives 2^256 - 1, and adding p mod 2^256 leaves p - 1.
      if (Nat256.sub(a, b, result) != 0) {
         subtractModulus(result);
      }

   }

   private static int subtractModulus(int[] result) {
      // -19 at limb 0 and +2^31 at limb 7 together add 2^255 - 19, which is p.
      long t = ((long)result[0] & 4294967295L) - (long)reductionFactor;
      result[0] = (int)t;
      long t1 = t >> 32;
      if (t1 != 0L) {
         t1 = Nat.decAt(7, result, 1);
      }

      t1 += ((long)result[7] & 4294967295L) + 2147483648L;
      result[7] = (int)t1;
      return (int)(t1 >> 32);
   }

   private static int[] squareOfPrime() {
      int[] ext = Nat256.createExt();
      int[] p = Nat256.fromBigInteger(Curve25519.q);
      Nat256.mul(p, p, ext);
      return ext;
   }
}
