package com.spire.pdf.packages;

import java.math.BigInteger;

	public class FieldElement2  extends  BitSizedKey {
			public static final BigInteger MODULUS = FieldCurve.Q;

			public int[] limbs;

			private static final int[] EMPTY_LIMBS = new int[]{};

			public FieldElement2() {

				this.limbs = FieldMath.createLimbs();
			}


			public FieldElement2(BigInteger v) {
				super();
				if (v == null || v.signum() < 0 || v.compareTo(MODULUS) >= 0) {
					throw new IllegalArgumentException(FieldStrings.decodeString(""));
				}
				this.limbs = FieldOps.fromBigInteger(v);
			}
			public FieldElement2(int[] limbs) {

				this.limbs = limbs;
			}

			@Override
			public boolean isOne() {

				return FieldMath.isOne(limbs);
			}

			@Override
			public BigInteger toBigInteger() {

				return FieldMath.limbsToBigInteger(limbs);
			}

			@Override
			public BitSizedKey add(BitSizedKey b) {

				int[] z = FieldMath.createLimbs();
				FieldOps.add(limbs, ((FieldElement2) b).limbs, z);
				return new FieldElement2(z);
			}

			@Override
			public boolean testBitZero() {

				return FieldMath.getBit(limbs, 0) == 1;
			}

			@Override
			public BitSizedKey negate() {

				int[] z = FieldMath.createLimbs();
				FieldOps.negate(limbs, z);
				return new FieldElement2(z);
			}

			@Override
			public BitSizedKey subtract(BitSizedKey b) {

				int[] z = FieldMath.createLimbs();
				FieldOps.subtract(limbs, ((FieldElement2) b).limbs, z);
				return new FieldElement2(z);
			}

			@Override
			public BitSizedKey invert() {

				int[] y = FieldMath.createLimbs();
				ModMath.modInverse(FieldOps.MODULUS_LIMBS, limbs, y);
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
				return FieldMath.areEqual(limbs, o.limbs);
			}

			@Override
			public BitSizedKey square() {

				int[] z = FieldMath.createLimbs();
				FieldOps.square(limbs, z);
				return new FieldElement2(z);
			}

			@Override
			public int hashCode() {

				return MODULUS.hashCode() ^ ByteArrays.hashCode(limbs, 0, 7);
			}

			// builds a candidate root by a fixed chain of squarings and multiplications,
			// then checks it by squaring; null when no root is found
			@Override
			public BitSizedKey sqrt() {

				int[] x1 = limbs;
				if (FieldMath.isZero(x1) || (FieldMath.isOne(x1))) {
					return this;
				}
				int[] x2 = FieldMath.createLimbs();
				int[] t = x2;
				FieldOps.square(x1, t);
				FieldOps.multiply(t, x1, t);
				int[] t2 = x2;
				FieldOps.square(x2, x2);
				FieldOps.multiply(t2, x1, t2);
				int[] t1 = FieldMath.createLimbs();
				FieldOps.square(x2, t1);
				FieldOps.multiply(t1, x1, t1);
				int[] t10 = FieldMath.createLimbs();
				FieldOps.squareTimes(t1, 4, t10);
				FieldOps.multiply(t10, t1, t10);
				int[] t15 = FieldMath.createLimbs();
				FieldOps.squareTimes(t10, 3, t15);
				FieldOps.multiply(t15, t2, t15);
				int[] t23 = t15;
				FieldOps.squareTimes(t23, 8, t23);
				FieldOps.multiply(t23, t10, t23);
				int[] t29 = t10;
				FieldOps.squareTimes(t23, 4, t29);
				FieldOps.multiply(t10, t1, t29);
				int[] t41 = t1;
				FieldOps.squareTimes(t29, 19, t41);
				FieldOps.multiply(t41, t23, t41);
				int[] t52 = FieldMath.createLimbs();
				FieldOps.squareTimes(t1, 42, t52);
				FieldOps.multiply(t52, t41, t52);
				int[] t62 = t1;
				FieldOps.squareTimes(t52, 23, t62);
				FieldOps.multiply(t62, t29, t62);
				int[] t74 = t29;
				FieldOps.squareTimes(t62, 84, t74);
				FieldOps.multiply(t74, t52, t74);
				int[] t80 = t74;
				FieldOps.squareTimes(t74, 20, t80);
				FieldOps.multiply(t80, t23, t80);
				int[] t87 = t80;
				FieldOps.squareTimes(t80, 3, t87);
				FieldOps.multiply(t87, x1, t87);
				FieldOps.squareTimes(t87, 2, t87);
				FieldOps.multiply(t87, x1, t87);
				FieldOps.squareTimes(t87, 4, t87);
				FieldOps.multiply(t87, t2, t87);
				FieldOps.square(t87, t87);
				int[] t91 = t52;
				FieldOps.square(t87, t52);
				int[] sqrtX = t87;
				if (FieldMath.areEqual(x1, t91)) {
					return new FieldElement2(sqrtX);
				}
				FieldOps.multiply(t87, EMPTY_LIMBS, t87);
				FieldOps.square(t87, t52);
				if (FieldMath.areEqual(x1, t91)) {
					return new FieldElement2(t87);
				}
				return null;
			}

			@Override
			public boolean isZero() {

				return FieldMath.isZero(limbs);
			}


			@Override
			public BitSizedKey multiply(BitSizedKey b) {

				int[] z = FieldMath.createLimbs();
				FieldOps.multiply(limbs, ((FieldElement2) b).limbs, z);
				return new FieldElement2(z);
			}


			@Override
			public BitSizedKey divide(BitSizedKey b) {

				int[] b2 = FieldMath.createLimbs();
				ModMath.modInverse(FieldOps.MODULUS_LIMBS, ((FieldElement2) b).limbs, b2);
				FieldOps.multiply(b2, limbs, b2);
				return new FieldElement2(b2);
			}

			@Override
			public int getFieldSize() {

				return MODULUS.bitLength();
			}

			@Override
			public BitSizedKey addOne() {

				int[] z = FieldMath.createLimbs();
				FieldOps.twice(limbs, z);
				return new FieldElement2(z);
			}

			@Override
			public String getFieldName() {

				return EscapeCodes.decrypt("");
			}
	}
