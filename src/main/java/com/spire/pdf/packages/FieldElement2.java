/*
 * Represents an element of the prime field of the SEC secp224k1 curve as seven 32-bit limbs, and
 * implements BitSizedKey's arithmetic on it through Bouncy Castle's SecP224K1Field routines. Each
 * arithmetic method writes into a freshly created limb array and wraps it in a new element, so the
 * operands are left untouched. The other operand is cast to FieldElement2, so passing another
 * BitSizedKey type throws ClassCastException. Square roots come from a fixed exponentiation chain
 * that is checked by squaring, with a retry using the square root of -1.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.math.ec.custom.sec.SecP224K1Curve;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Field;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.util.Arrays;

	public class FieldElement2  extends  BitSizedKey {
			/**
			 * The curve's prime q; getFieldSize reports its bit length, 224.
			 */
			public static final BigInteger MODULUS = SecP224K1Curve.q;

			/**
			 * The int[] constructor keeps the caller's array without copying, so later writes to
			 * that array change this element.
			 */
			public int[] limbs;

			/** The square root of -1 in the field, 2^((p-1)/4): a root is the candidate times it when the candidate's square is -x. */
			private static final int[] EMPTY_LIMBS = Nat224.fromBigInteger(
					BigInteger.valueOf(2).modPow(MODULUS.subtract(BigInteger.ONE).shiftRight(2), MODULUS));

			public FieldElement2() {

				this.limbs = Nat224.create();
			}


			public FieldElement2(BigInteger v) {
				super();
				// An element built from a BigInteger is therefore already reduced: null, negative
				// values and values at or above the modulus are refused.
				if (v == null || v.signum() < 0 || v.compareTo(MODULUS) >= 0) {
					throw new IllegalArgumentException(FieldStrings.decodeString(""));
				}
				this.limbs = SecP224K1Field.fromBigInteger(v);
			}
			public FieldElement2(int[] limbs) {

				this.limbs = limbs;
			}

			@Override
			public boolean isOne() {

				return Nat224.isOne(limbs);
			}

			@Override
			public BigInteger toBigInteger() {

				return Nat224.toBigInteger(limbs);
			}

			@Override
			public BitSizedKey add(BitSizedKey b) {

				int[] z = Nat224.create();
				SecP224K1Field.add(limbs, ((FieldElement2) b).limbs, z);
				return new FieldElement2(z);
			}

			@Override
			public boolean testBitZero() {

				return Nat224.getBit(limbs, 0) == 1;
			}

			@Override
			public BitSizedKey negate() {

				int[] z = Nat224.create();
				SecP224K1Field.negate(limbs, z);
				return new FieldElement2(z);
			}

			@Override
			public BitSizedKey subtract(BitSizedKey b) {

				int[] z = Nat224.create();
				SecP224K1Field.subtract(limbs, ((FieldElement2) b).limbs, z);
				return new FieldElement2(z);
			}

			@Override
			public BitSizedKey invert() {

				int[] y = Nat224.create();
				SecP224K1Field.inv(limbs, y);
				return new FieldElement2(y);
			}

			@Override
			public boolean equals(Object obj) {

				if (obj == this) {
					return true;
				}
				if (!(obj instanceof FieldElement2)) {
					return false;
				}
				FieldElement2 o = (FieldElement2) obj;
				return Nat224.eq(limbs, o.limbs);
			}

			@Override
			public BitSizedKey square() {

				int[] z = Nat224.create();
				SecP224K1Field.square(limbs, z);
				return new FieldElement2(z);
			}

			@Override
			public int hashCode() {

				// Hashes all seven words, the same words that equals compares, so equal elements
				// get equal hashes.
				return MODULUS.hashCode() ^ Arrays.hashCode(limbs, 0, 7);
			}

			// builds a candidate root by a fixed chain of squarings and multiplications,
			// then checks it by squaring; null when no root is found
			@Override
			public BitSizedKey sqrt() {

				int[] x1 = limbs;
				// Zero and one are their own square roots, so they skip the chain.
				if (Nat224.isZero(x1) || (Nat224.isOne(x1))) {
					return this;
				}
				int[] x2 = Nat224.create();
				int[] t = x2;
				SecP224K1Field.square(x1, t);
				SecP224K1Field.multiply(t, x1, t);
				int[] t2 = x2;
				SecP224K1Field.square(x2, x2);
				SecP224K1Field.multiply(t2, x1, t2);
				int[] t1 = Nat224.create();
				SecP224K1Field.square(x2, t1);
				SecP224K1Field.multiply(t1, x1, t1);
				int[] t10 = Nat224.create();
				SecP224K1Field.squareN(t1, 4, t10);
				SecP224K1Field.multiply(t10, t1, t10);
				int[] t15 = Nat224.create();
				SecP224K1Field.squareN(t10, 3, t15);
				SecP224K1Field.multiply(t15, t2, t15);
				int[] t23 = t15;
				SecP224K1Field.squareN(t23, 8, t23);
				SecP224K1Field.multiply(t23, t10, t23);
				int[] t29 = t10;
				SecP224K1Field.squareN(t23, 4, t29);
				SecP224K1Field.multiply(t10, t1, t29);
				int[] t41 = t1;
				SecP224K1Field.squareN(t29, 19, t41);
				SecP224K1Field.multiply(t41, t23, t41);
				int[] t52 = Nat224.create();
				SecP224K1Field.squareN(t1, 42, t52);
				SecP224K1Field.multiply(t52, t41, t52);
				int[] t62 = t1;
				SecP224K1Field.squareN(t52, 23, t62);
				SecP224K1Field.multiply(t62, t29, t62);
				int[] t74 = t29;
				SecP224K1Field.squareN(t62, 84, t74);
				SecP224K1Field.multiply(t74, t52, t74);
				int[] t80 = t74;
				SecP224K1Field.squareN(t74, 20, t80);
				SecP224K1Field.multiply(t80, t23, t80);
				int[] t87 = t80;
				SecP224K1Field.squareN(t80, 3, t87);
				SecP224K1Field.multiply(t87, x1, t87);
				SecP224K1Field.squareN(t87, 2, t87);
				SecP224K1Field.multiply(t87, x1, t87);
				SecP224K1Field.squareN(t87, 4, t87);
				SecP224K1Field.multiply(t87, t2, t87);
				SecP224K1Field.square(t87, t87);
				int[] t91 = t52;
				SecP224K1Field.square(t87, t52);
				int[] sqrtX = t87;
				// t91 names the same array as t52, so this compares x with the square of the
				// candidate just written there.
				if (Nat224.eq(x1, t91)) {
					return new FieldElement2(sqrtX);
				}
				// If the candidate's square is not x, it may be -x. Multiplying by the root of -1
				// gives the other candidate, which is squared and checked the same way.
				SecP224K1Field.multiply(t87, EMPTY_LIMBS, t87);
				SecP224K1Field.square(t87, t52);
				if (Nat224.eq(x1, t91)) {
					return new FieldElement2(t87);
				}
				// Callers must handle null when neither candidate squares back to x.
				return null;
			}

			@Override
			public boolean isZero() {

				return Nat224.isZero(limbs);
			}


			@Override
			public BitSizedKey multiply(BitSizedKey b) {

				int[] z = Nat224.create();
				SecP224K1Field.multiply(limbs, ((FieldElement2) b).limbs, z);
				return new FieldElement2(z);
			}


			@Override
			public BitSizedKey divide(BitSizedKey b) {

				int[] b2 = Nat224.create();
				// b's inverse is computed into b2 and then multiplied by this in place, so the
				// result is this times the inverse of b.
				SecP224K1Field.inv(((FieldElement2) b).limbs, b2);
				SecP224K1Field.multiply(b2, limbs, b2);
				return new FieldElement2(b2);
			}

			@Override
			public int getFieldSize() {

				return MODULUS.bitLength();
			}

			@Override
			public BitSizedKey addOne() {

				int[] z = Nat224.create();
				// Adds one modulo the prime, so the largest element, p-1, wraps to zero.
				SecP224K1Field.addOne(limbs, z);
				return new FieldElement2(z);
			}

			@Override
			public String getFieldName() {

				return EscapeCodes.decrypt("");
			}
	}
