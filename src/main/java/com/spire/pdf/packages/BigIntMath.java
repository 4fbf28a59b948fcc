package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.util.BigIntegers;

/**
 * The key values of a discrete-logarithm key pair (Diffie-Hellman, ElGamal) over given group
 * parameters: a random private value x and the public value g^x mod p.
 */
public final class BigIntMath
{
    public static final BigIntMath INSTANCE = new BigIntMath();

    private static final BigInteger ONE = BigInteger.valueOf(1);
    private static final BigInteger TWO = BigInteger.valueOf(2);

    private BigIntMath()
    {
    }

    /**
     * A random private value: of exactly the private value length in bits where the parameters
     * give one, else in [2^(m-1), q-2] (or up to p-2 without a subgroup order q).
     */
    public BigInteger generateSecret(DsaDomainParams params, SecureRandom random)
    {
        BigInteger p = params.getPrime();
        int limit = params.getCounter();

        if (limit != 0)
        {
            // setBit forces the top bit, so the value has exactly limit bits: limit 160 gives a
            // value in [2^159, 2^160 - 1].
            return new BigInteger(limit, random).setBit(limit - 1);
        }

        BigInteger min = TWO;
        int m = params.getSubgroupBits();
        if (m != 0)
        {
            // The smallest m-bit value is the lower bound: m 160 gives 2^159.
            min = ONE.shiftLeft(m - 1);
        }

        BigInteger max = p.subtract(TWO);
        BigInteger q = params.getSubgroupOrder();
        if (q != null)
        {
            // A subgroup order, when given, bounds the value instead of p.
            max = q.subtract(TWO);
        }

        return BigIntegers.createRandomInRange(min, max, random);
    }

    // The public value g^x mod p.
    public BigInteger computePublic(DsaDomainParams params, BigInteger x)
    {
        return params.getGenerator().modPow(x, params.getPrime());
    }
}
