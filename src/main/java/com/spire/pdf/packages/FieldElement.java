package com.spire.pdf.packages;

import java.math.BigInteger;

public class FieldElement extends BitSizedKey {

    private static final int[] ZERO_LIMBS = { };

    /**
     * The field modulus.
     */
    public static final BigInteger MODULUS = CurveParams.MODULUS;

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
        if ((bigInteger == null) || (bigInteger.signum() < 0) || (bigInteger.compareTo(MODULUS) >= 0)) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }

        limbs = LimbField.fromBigInteger(bigInteger);
    }

    /**
     * Constructs a new empty {@link FieldElement}.
     */
    public FieldElement() {
        limbs = LimbUtil.newLimbs();
    }

    /**
     * Constructs a new {@link FieldElement} with the given {@code limbs}.
     *
     * @param limbs The limbs to assign to this {@link FieldElement}.
     */
    public FieldElement(int[] limbs) {
        this.limbs = limbs;
    }

    /**
     * Returns the {@link BigInteger} value of this {@link FieldElement}.
     *
     * @return The value of this {@link FieldElement} as a {@link BigInteger}.
     */
    @Override
    public BigInteger toBigInteger() {
        return LimbUtil.toBigInteger(limbs);
    }

    @Override
    public boolean isOne() {
        return LimbUtil.isReduced(limbs);
    }

    @Override
    public int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public BitSizedKey sqrt() {
        if (LimbUtil.isReduced(limbs) || LimbUtil.isZero(limbs)) {
            return this;
        }

        // Candidate root from a fixed chain of squarings and multiplications, verified by squaring.
        int[] a0 = LimbUtil.newLimbs();
        int[] a1 = a0;

        LimbField.square(limbs, a1);
        LimbField.power(a1, limbs, a1);

        int[] a2 = a0;
        LimbField.square(a0, a0);
        LimbField.power(a2, limbs, a2);

        int[] a3 = LimbUtil.newLimbs();
        LimbField.square(a2, a3);
        LimbField.power(a3, limbs, a3);

        int[] a4 = LimbUtil.newLimbs();
        LimbField.squareRepeated(a3, 3, a4);
        LimbField.power(a4, a2, a4);

        int[] a5 = a2;
        LimbField.squareRepeated(a4, 4, a5);
        LimbField.power(a5, a3, a5);

        int[] a6 = a4;
        LimbField.squareRepeated(a5, 4, a6);
        LimbField.power(a6, a3, a6);

        int[] a7 = a3;
        LimbField.squareRepeated(a4, 15, a7);
        LimbField.power(a7, a6, a7);

        int[] a8 = a4;
        LimbField.squareRepeated(a7, 30, a8);
        LimbField.power(a8, a7, a8);

        int[] a9 = a7;
        LimbField.squareRepeated(a8, 60, a9);
        LimbField.power(a9, a8, a9);

        int[] a10 = a8;
        LimbField.squareRepeated(a9, 11, a10);
        LimbField.power(a10, a5, a10);

        int[] a11 = a5;
        LimbField.squareRepeated(a10, 120, a11);
        LimbField.power(a11, a9, a11);

        int[] a12 = a11;
        LimbField.square(a12, a12);

        int[] check = a9;
        LimbField.square(a12, a9);

        if (LimbUtil.areEqual(limbs, check)) {
            return new FieldElement(a12);
        }

        LimbField.power(a12, ZERO_LIMBS, a12);

        LimbField.square(a12, check);

        if (LimbUtil.areEqual(limbs, check)) {
            return new FieldElement(a12);
        }

        return null;
    }

    @Override
    public boolean isZero() {
        return LimbUtil.isZero(limbs);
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

        return LimbUtil.areEqual(limbs, pk.limbs);
    }

    @Override
    public int hashCode() {
        return MODULUS.hashCode() ^ ByteArrays.hashCode(limbs, 0, 8);
    }

    @Override
    public String getFieldName() {
        return BrushStyles.decodeString("");
    }

    @Override
    public BitSizedKey add(BitSizedKey other) {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.add(this.limbs, ((FieldElement) other).limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey subtract(BitSizedKey other) {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.subtractLazy(this.limbs, ((FieldElement) other).limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey negate() {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.negate(this.limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey multiply(BitSizedKey other) {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.power(this.limbs, ((FieldElement) other).limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey divide(BitSizedKey other) {
        int[] otherInv = LimbUtil.newLimbs();

        ModInverse.invert(LimbField.modulusLimbs, ((FieldElement) other).limbs, otherInv);

        LimbField.power(otherInv, limbs, otherInv);

        return new FieldElement(otherInv);
    }

    @Override
    public BitSizedKey square() {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.square(this.limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public BitSizedKey invert() {
        int[] inverse = LimbUtil.newLimbs();

        ModInverse.invert(LimbField.modulusLimbs, this.limbs, inverse);

        return new FieldElement(inverse);
    }

    @Override
    public BitSizedKey addOne() {
        int[] limbs = LimbUtil.newLimbs();

        LimbField.invert(this.limbs, limbs);

        return new FieldElement(limbs);
    }

    @Override
    public boolean testBitZero() {
        final int[] limbs = this.limbs;

        return LimbUtil.getBit(limbs, 0) == 1;
    }

   private static final long intMask = 4294967295L;

   private static final int limbMask = Integer.MAX_VALUE;

   private static final int reductionFactor = 19;

   private static final int[] emptyLimbs = new int[0];

   public static final int[] modulusLimbs = new int[]{
           -reductionFactor, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};

   public static void add(int[] a, int[] b, int[] result) {
      FieldArith.addRaw(a, b, result);
      if (FieldArith.isGreaterOrEqual(result, modulusLimbs)) {
         addModulus(result);
      }
   }

   private static int addModulus(int[] result) {
      long t = ((long)result[0] & 4294967295L) + reductionFactor;
      result[0] = (int)t;
      long t1 = t >> 32;
      if (t1 != 0L) {
         t1 = NatArith.addCarry(7, result, 1);
      }

      t1 += ((long)result[7] & 4294967295L) + -2147483648L;
      result[7] = (int)t1;
      return (int)(t1 >> 32);
   }

   public static void halve(int[] a, int[] result) {
      if ((a[0] & 1) == 0) {
         NatArith.shiftRightCopy(8, a, 0, result);
      } else {
         FieldArith.addRaw(a, modulusLimbs, result);
         NatArith.shiftRightInPlace(8, result, 0);
      }

   }

   public static void invert(int[] a, int[] result) {
      if (FieldArith.isZero(a)) {
         FieldArith.setZero(result);
      } else {
         FieldArith.subtractRaw(modulusLimbs, a, result);
      }

   }

   private static int reduceOverflow(int[] result) {
      long t = ((long)result[0] & 4294967295L) + ((long)emptyLimbs[0] & 4294967295L);
      result[0] = (int)t;
      long t1 = t >> 32;
      if (t1 != 0L) {
         t1 = NatArith.addCarry(8, result, 1);
      }

      t1 += ((long)result[8] & 4294967295L) - (long)reductionFactor;
      result[8] = (int)t1;
      t1 >>= 32;
      if (t1 != 0L) {
         t1 = NatArith.subBorrow(15, result, 9);
      }

      t1 += ((long)result[15] & 4294967295L) + ((long)(emptyLimbs[15] + 1) & 4294967295L);
      result[15] = (int)t1;
      return (int)(t1 >> 32);
   }

   private static int reduceUnderflow(int[] result) {
      long t = ((long)result[0] & 4294967295L) - ((long)emptyLimbs[0] & 4294967295L);
      result[0] = (int)t;
      long t1 = t >> 32;
      if (t1 != 0L) {
         t1 = NatArith.subBorrow(8, result, 1);
      }

      t1 += ((long)result[8] & 4294967295L) + (long)reductionFactor;
      result[8] = (int)t1;
      t1 >>= 32;
      if (t1 != 0L) {
         t1 = NatArith.addCarry(15, result, 9);
      }

      t1 += ((long)result[15] & 4294967295L) - ((long)(emptyLimbs[15] + 1) & 4294967295L);
      result[15] = (int)t1;
      return (int)(t1 >> 32);
   }

   public static void multiply(int[] a, int[] result) {
      int aTop = a[7];
      NatArith.mulAddLimb(8, a, 8, aTop, result, 0);
      int c = FieldArith.multiplyCarryTop(19, a, result) << 1;
      int top = result[7];
      result[7] = (top & Integer.MAX_VALUE) + NatArith.addScaled(7, (c + ((top >>> 31) - (aTop >>> 31))) * 19, result);
      if (FieldArith.isGreaterOrEqual(result, modulusLimbs)) {
         addModulus(result);
      }

   }

   public static void multiplyRaw(int[] a, int[] b, int[] result) {
      if (NatArith.multiplyAccumulate(16, a, b, result) != 0) {
         reduceOverflow(result);
      }

   }

   public static void multiplyBySmallConstant(int[] a, int[] result) {
      NatArith.mulSmall(8, a, 0, result);
      if (FieldArith.isGreaterOrEqual(result, modulusLimbs)) {
         addModulus(result);
      }

   }

   public static void multiplyByInt(int constant, int[] n) {
      int n7 = n[7];
      n[7] = (n7 & Integer.MAX_VALUE) + NatArith.addScaled(7, (constant << 1 | n7 >>> 31) * 19, n);
      if (FieldArith.isGreaterOrEqual(n, modulusLimbs)) {
         addModulus(n);
      }

   }

   public static void negate(int[] a, int[] result) {
      NatArith.subtractFromZero(8, a, result);
      if (FieldArith.isGreaterOrEqual(result, modulusLimbs)) {
         addModulus(result);
      }

   }

   public static int[] fromBigInteger(BigInteger val) {
      int[] result;
      for(result = FieldArith.fromBigInt(val); FieldArith.isGreaterOrEqual(result, modulusLimbs); ) {
         FieldArith.subtractModulusRaw(modulusLimbs, result);
      }

      return result;
   }

   public static void power(int[] a, int[] result, int[] result1) {
      int[] product = FieldArith.newLimbs();
      FieldArith.multiplyWide(a, result, product);
      multiply(product, result1);
   }

   public static void square(int[] x, int[] result) {
      int[] wideResult = FieldArith.newLimbs();
      FieldArith.squareRaw(x, wideResult);
      multiply(wideResult, result);
   }

   public static void squareRepeated(int[] x, int count, int[] result) {
      int[] wideResult = FieldArith.newLimbs();
      FieldArith.squareRaw(x, wideResult);
      multiply(wideResult, result);

      while(true) {
         --count;
         if (count <= 0) {
            return;
         }

         FieldArith.squareRaw(result, wideResult);
         multiply(wideResult, result);
      }
   }

   public static void subtract(int[] a, int[] b, int[] result) {
      FieldArith.subtractWrap(a, b, result);
      if (NatArith.isAtLeast(16, result, emptyLimbs)) {
         reduceUnderflow(result);
      }

   }

   public static void addWide(int[] a, int[] b, int[] result) {
      NatArith.add(16, a, b, result);
      if (NatArith.isAtLeast(16, result, emptyLimbs)) {
         reduceUnderflow(result);
      }

   }

   public static void subtractLazy(int[] a, int[] b, int[] result) {
      if (FieldArith.subtractRaw(a, b, result) != 0) {
         subtractModulus(result);
      }

   }

   private static int subtractModulus(int[] result) {
      long t = ((long)result[0] & 4294967295L) - (long)reductionFactor;
      result[0] = (int)t;
      long t1 = t >> 32;
      if (t1 != 0L) {
         t1 = NatArith.subBorrow(7, result, 1);
      }

      t1 += ((long)result[7] & 4294967295L) + 2147483648L;
      result[7] = (int)t1;
      return (int)(t1 >> 32);
   }
}
