package com.spire.pdf.packages;

/**
 * The parts of an RSA key as big-endian unsigned bytes: the public modulus and exponent, and for
 * a private key the private exponent, the primes, their exponents and the CRT coefficient.
 */
public class RsaKeyParameters {
    public byte[] modulus;
    public byte[] exponent;
    public byte[] d;
    public byte[] p;
    public byte[] q;
    public byte[] dp;
    public byte[] dq;
    public byte[] inverseQ;

    /**
     * A deep copy: each array is cloned, and a null part stays null.
     */
    public RsaKeyParameters Clone() {
        RsaKeyParameters copy = new RsaKeyParameters();
        copy.modulus = copyOf(modulus);
        copy.exponent = copyOf(exponent);
        copy.d = copyOf(d);
        copy.p = copyOf(p);
        copy.q = copyOf(q);
        copy.dp = copyOf(dp);
        copy.dq = copyOf(dq);
        copy.inverseQ = copyOf(inverseQ);
        return copy;
    }

    /** Copies the parts into dest, as the assignment of the value does. */
    public void CloneTo(RsaKeyParameters dest) {
        // The arrays are shared with dest, not cloned, so a change to their bytes shows in both.
        dest.modulus = modulus;
        dest.exponent = exponent;
        dest.d = d;
        dest.p = p;
        dest.q = q;
        dest.dp = dp;
        dest.dq = dq;
        dest.inverseQ = inverseQ;
    }

    private static byte[] copyOf(byte[] value) {
        return value == null ? null : value.clone();
    }
}
