/*
 * Builds an encrypted point pair from a private-key parameter that carries the curve domain and
 * the point Q. init stores the key and a random source and must run first; otherwise agree throws.
 * Each agree call draws a scalar below the order n and combines it with the generator G, with Q
 * and with the input pair's Y point.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class KeyAgreementEngine implements PointEncryptor {
    private PrivateKey2 keyParams;
	private SecureRandom random;

	// Returns the pair (k * base point, k * public key + point) for a random scalar k
	@Override
	public PointPair agree(PointPair pub) {
		if (keyParams == null) {
			throw new IllegalStateException(ErrorMessages.getString(""));
		}

		DomainParameters params = keyParams.getParameters();
		BigInteger n = params.getN();

		PointMultiplier multiplier = newEngine();

		// A fresh scalar is drawn on every call, so two calls on the same input give different
		// pairs.
		BigInteger ePriv = BigIntegerBytes.randomBelow(n, random);

		CurvePointData[] points = new CurvePointData[2];
		points[0] = multiplier.multiply(params.getG(), ePriv);
		points[1] = keyParams.getQ().multiply(ePriv).add(pub.getY());
		// Both points are normalized together in a single curve call before the pair is built.
		params.getCurve().normalizeAll(points);

		return new PointPair(points[0], points[1]);
	}

	@Override
	public void init(CipherParameters param) {
		if (param instanceof ParametersWithRandom) {
			ParametersWithRandom rParam = (ParametersWithRandom) param;

			if (!(rParam.getSource() instanceof PrivateKey2)) {
				throw new IllegalArgumentException(EncodedStrings.decode(""));
			}

			keyParams = (PrivateKey2) rParam.getSource();
			random = rParam.getRandom();
		} else {
			if (!(param instanceof PrivateKey2)) {
				throw new IllegalArgumentException(ErrorMessages.getString(""));
			}

			keyParams = (PrivateKey2) param;
			random = new SecureRandom();
		}
	}

	/**
	 * Overridable factory for the multiplier that computes the generator product; agree asks for a
	 * new one on each call.
	 */
	public PointMultiplier newEngine() {
		return new FixedPointMultiplier();
	}
}
