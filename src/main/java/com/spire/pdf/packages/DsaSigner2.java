/*
 * Signs and verifies messages with elliptic-curve keys: the message becomes a field element e, r
 * is e times the x-coordinate of k·G cut below n, and s = r·d + k mod n. init sets the key, and
 * for signing the random source, so it must run before generateSignature or verifySignature.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DsaSigner2 implements DsaEngine {

    private static final BigInteger ONE = BigInteger.valueOf(1);
    private KeyHolder key;
    private SecureRandom Random;

    /**
     * Keeps only the low n bits once x is longer than n bits; for x = 11 (binary 1011) and n = 3
     * it returns 3.
     */
    private static BigInteger truncate(BigInteger x, int n) {
        if (x.bitLength() > n) {
            x = x.mod(ONE.shiftLeft(n));
        }
        return x;
    }

    public PointMultiplier createEngine() {
        return new FixedPointMultiplier();
    }

    private static BitSizedKey hashPoint(BitSized curve, byte[] data) {
        byte[] prefixed_data = ByteArrays.copy(data);
        // The message is read as an unsigned big-endian integer and cut to the curve's field size
        // before becoming a field element.
        BigInteger m = truncate(new BigInteger(1, prefixed_data), curve.getFieldSize());
        return curve.fromBigInteger(m);
    }

    private static BigInteger computeU(BigInteger n, BitSizedKey w) {
        // Cutting to one bit fewer than n has makes the result smaller than n; for n = 13 (4
        // bits), at most 7 remains.
        return truncate(w.toBigInteger(), n.bitLength() - 1);
    }

    private static BigInteger randomBelow(BigInteger n, SecureRandom random) {
        return new BigInteger(n.bitLength() - 1, random);
    }

    @Override
    public void init(boolean forSigning, CipherParameters param) {
        if (forSigning) {
            ParametersWithRandom rParam;
            if (param instanceof ParametersWithRandom) {
                rParam = (ParametersWithRandom) param;
                this.Random = rParam.getRandom();
                param = rParam.getSource();
            } else {
                this.Random = new SecureRandom();
            }
            this.key = (PublicKey2) param;
        } else {
            this.key = (PrivateKey2) param;
        }
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        DomainParameters domainParameters = this.key.getParameters();
        BitSized curve = domainParameters.getCurve();
        BitSizedKey e = hashPoint(curve, message);
        // A zero message element is replaced by one, in verification too, so both sides use the
        // same e.
        if (e.isZero()) {
            e = curve.fromBigInteger(ONE);
        }
        BigInteger n = domainParameters.getN();
        BigInteger d = ((PublicKey2) this.key).getD();
        PointMultiplier multiplier = createEngine();
        // Draws a fresh k until x, r and s are all nonzero.
        do {
            BigInteger k = randomBelow(n, this.Random);
            BitSizedKey x = multiplier.multiply(domainParameters.getG(), k).normalize().getX();
            if (!x.isZero()) {
                BigInteger r = computeU(n, e.multiply(x));
                if (r.signum() != 0) {
                    BigInteger s = r.multiply(d).add(k).mod(n);
                    if (s.signum() != 0) {
                        return new BigInteger[]{r, s};
                    }
                }
            }
        } while (true);
    }

    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        if (r.signum() > 0 && s.signum() > 0) {
            DomainParameters domainParameters = this.key.getParameters();
            BigInteger n = domainParameters.getN();
            if (r.compareTo(n) < 0 && s.compareTo(n) < 0) {
                BitSized curve = domainParameters.getCurve();
                BitSizedKey e = hashPoint(curve, message);
                if (e.isZero()) {
                    e = curve.fromBigInteger(ONE);
                }
                // Recomputes a point from G with s and the key's Q with r. The signature holds
                // only if that point is finite and its x gives back r.
                CurvePointData point = CurveTypes.multiplyAdd(domainParameters.getG(), s, ((PrivateKey2) this.key).getQ(), r).normalize();
                return !point.isInfinity() && computeU(n, e.multiply(point.getX())).compareTo(r) == 0;
            }
        }
        return false;
    }
}
