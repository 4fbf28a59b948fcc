/*
 * Signs and verifies with the elliptic-curve DSA equations over the curve parameters held by the
 * key. init must run first: it stores the key and, for a non-deterministic nonce source, a
 * SecureRandom. generateSignature primes the nonce source and then draws nonces until both
 * signature halves are nonzero. verifySignature rebuilds a point from the hash and the pair and
 * compares its x coordinate with the first half.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DsaSigner4 implements CurveConstants, DsaEngine {
	private KeyHolder key;
	private SecureRandom random;
	private final DsaSigner3 nonceSource;

	@Override
	public boolean verifySignature(byte[] hash, BigInteger p, BigInteger q) {
		DomainParameters prms = key.getParameters();
		BigInteger pn = prms.getN();
		BigInteger mp = calculateMessageRepresentative(pn, hash);

		// Both halves must lie in [1, n - 1]; anything else fails before any inversion, so
		// modInverse never sees zero.
		if ((p.compareTo(ONE) >= 0) && (p.compareTo(pn) < 0)) {
			if ((q.compareTo(ONE) >= 0) && (q.compareTo(pn) < 0)) {
				// Here p plays r and q plays s: with w = s^-1 mod n, the point u1*G + u2*Q uses u1
				// = e*w and u2 = r*w, and the signature holds only if that point is finite and its
				// x mod n equals r.
				BigInteger vOne = q.modInverse(pn);
				BigInteger uOne = mp.multiply(vOne).mod(pn);
				BigInteger uTwo = p.multiply(vOne).mod(pn);
				CurvePointData last = CurveTypes.multiplyAdd(prms.getG(), uOne, ((PrivateKey2) key).getQ(),
						uTwo).normalize();
				if (last.isInfinity()) {
					return false;
				}
				BigInteger rTwo = last.getAffineXCoord().toBigInteger().mod(pn);
				return rTwo.equals(p);
			}
			return false;
		}
		return false;
	}

	public SecureRandom selectRandom(boolean needsRandom, SecureRandom userProvidedRandom) {
		if (!needsRandom) {
			return null;
		}
		if (userProvidedRandom != null) {
			return userProvidedRandom;
		}
		return new SecureRandom();
	}

	@Override
	public void init(boolean forSigning, CipherParameters params) {
		SecureRandom userRandom = null;
		if (forSigning) {
			if (params instanceof ParametersWithRandom) {
				ParametersWithRandom rParams = (ParametersWithRandom) params;
				key = (PublicKey2) rParams.getSource();
				userRandom = rParams.getRandom();
			} else {
				key = (PublicKey2) params;
			}
		} else {
			key = (PrivateKey2) params;
		}

		// A SecureRandom is needed only when signing with a non-deterministic nonce source, so
		// verification leaves random null.
		boolean requiresRandom = (forSigning) && (!nonceSource.isDeterministic());
		this.random = selectRandom(requiresRandom, userRandom);
	}

	public PointMultiplier createMultiplier() {
		return new FixedPointMultiplier();
	}

	public DsaSigner4() {
		this.nonceSource = new NonceGenerator();
	}

	public DsaSigner4(DsaSigner3 ks) {
		this.nonceSource = ks;
	}

	@Override
	public BigInteger[] generateSignature(byte[] message) {
		DomainParameters prms = key.getParameters();
		BigInteger pn = prms.getN();
		BigInteger mp = calculateMessageRepresentative(pn, message);
		BigInteger keyY = ((PublicKey2) key).getD();

		// A deterministic source is primed from n, the key's d and the message; otherwise it is
		// primed from n and random.
		if (nonceSource.isDeterministic()) {
			nonceSource.sign(pn, keyY, message);
		} else {
			nonceSource.signWithRandom(pn, random);
		}

		PointMultiplier pointMul = createMultiplier();
		BigInteger t;
		BigInteger qOne;
		BigInteger rOne;
		// Each pass computes s = k^-1 (e + r*d) mod n; a zero r or s would be rejected by
		// verifySignature's range check, so a fresh nonce is drawn.
		do {
			BigInteger kNonce = nonceSource.generateNonce();
			CurvePointData pt = pointMul.multiply(prms.getG(), kNonce).normalize();
			rOne = pt.getAffineXCoord().toBigInteger().mod(pn);
			t = kNonce.modInverse(pn);
			qOne = rOne.multiply(keyY);
			qOne = mp.add(qOne);
			qOne = t.multiply(qOne);
			qOne = qOne.mod(pn);
		} while ((rOne.equals(ZERO)) || (qOne.equals(ZERO)));

		return new BigInteger[] { rOne, qOne };
	}

	// Truncates the hash to the bit length of the group order.
	public BigInteger calculateMessageRepresentative(BigInteger pn, byte[] message) {
		int ln = pn.bitLength();
		int lm = message.length * 8;
		BigInteger mp = new BigInteger(1, message);
		// For a 256-bit order and a 64-byte hash, lm is 512 and the value shifts right by 256,
		// keeping the leftmost 256 bits; shorter hashes stay whole.
		if (ln < lm) {
			mp = mp.shiftRight(lm - ln);
		}
		return mp;
	}
}
