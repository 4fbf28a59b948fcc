package com.spire.pdf.packages;

import java.math.BigInteger;

public class FieldElement {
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
