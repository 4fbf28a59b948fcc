package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The values of the SRP-6a exchange: every hash is taken over the values padded to the length
 * of the modulus N.
 */
public final class SrpMath {
    private SrpMath() {
    }

    /** k = H(N | PAD(g)). */
    public static BigInteger computeMultiplier(Digest digest, BigInteger N, BigInteger g) {
        return hashPadded(digest, N, N, g);
    }

    /** u = H(PAD(A) | PAD(B)). */
    public static BigInteger computeScramble(Digest digest, BigInteger N, BigInteger A, BigInteger B) {
        return hashPadded(digest, N, A, B);
    }

    /** A random private value of at least min(256, bits(N) / 2) bits and below N. */
    public static BigInteger computePublicKey(Digest digest, BigInteger N, BigInteger g, SecureRandom random) {
        // Example: a 2048-bit N gives min(256, 1024) = 256 bits, so the lowest value is 2^255; a
        // 300-bit N gives 150 bits.
        int minBits = Math.min(256, N.bitLength() / 2);
        BigInteger min = BigInteger.ONE.shiftLeft(minBits - 1);
        BigInteger max = N.subtract(BigInteger.ONE);
        return BlockUtil.randomRange(min, max, random);
    }

    /** The other side's public value reduced modulo N; zero is refused. */
    public static BigInteger computeRandomizer(BigInteger N, BigInteger value) throws SignatureException2 {
        value = value.mod(N);
        if (value.signum() == 0) {
            throw new SignatureException2("Invalid public value: 0");
        }
        return value;
    }

    /** M1 = H(PAD(A) | PAD(B) | PAD(S)): the client's evidence. */
    public static BigInteger computeServerProofValue(Digest digest, BigInteger N, BigInteger A, BigInteger B,
            BigInteger S) {
        return hashPadded(digest, N, A, B, S);
    }

    /** M2 = H(PAD(A) | PAD(M1) | PAD(S)): the server's evidence. */
    public static BigInteger computeSessionKey(Digest digest, BigInteger N, BigInteger A, BigInteger M1,
            BigInteger S) {
        return hashPadded(digest, N, A, M1, S);
    }

    /** K = H(PAD(S)): the session key. */
    public static BigInteger computeKeyHash(Digest digest, BigInteger N, BigInteger S) {
        return hashPadded(digest, N, S);
    }

    private static BigInteger hashPadded(Digest digest, BigInteger N, BigInteger... values) {
        // Example: a 1024-bit N gives 128 bytes, and a 1025-bit N gives 129.
        int padLength = (N.bitLength() + 7) / 8;
        for (BigInteger value : values) {
            byte[] bytes = BlockUtil.toUnsignedBytes(value);
            // Shorter values get leading zero bytes; a longer value is hashed as it stands, never
            // cut.
            if (bytes.length < padLength) {
                byte[] tmp = new byte[padLength];
                System.arraycopy(bytes, 0, tmp, padLength - bytes.length, bytes.length);
                bytes = tmp;
            }
            digest.update(bytes, 0, bytes.length);
        }
        byte[] output = new byte[digest.getDigestSize()];
        digest.doFinal(output, 0);
        // The digest is read as a positive number even when its top bit is set.
        return new BigInteger(1, output);
    }
}
