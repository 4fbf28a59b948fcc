/*
 * Builds key parameters over a safe prime. initialize must run first to set the bit length,
 * certainty and random source. generateKeyPair then makes a fresh p = 2q + 1 and two distinct
 * random squares g and y mod p, while deriveKeyPair reuses the prime and generator of given domain
 * parameters and draws only y. Both return KeyParams with a SHA-256 digest adapter.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SafePrimeKeyGenerator {

    private static final BigInteger one = BigInteger.valueOf(1);

    private int bitLength;

    private int certainty;

    private SecureRandom random;

    public static BigInteger getOne()
    {
        return one;
    }

    public void initialize(int strength, int certainty, SecureRandom random)
    {
        this.bitLength = strength;
        this.certainty = certainty;
        this.random = random;
    }

    public KeyParams generateKeyPair()
    {
        BigInteger p;
        BigInteger g;
        BigInteger y;

        BigInteger[] pair = SafePrimeHelper.generateSafePrimePair(bitLength, certainty, random);

        p = pair[0];

        g = SafePrimeHelper.randomSquare(p, random);
        y = SafePrimeHelper.randomSquare(p, random);

        // y must differ from g
        while (g.equals(y))
        {
            y = SafePrimeHelper.randomSquare(p, random);
        }

        return new KeyParams(p, g, y, new MessageDigestAdapter("SHA-256"));
    }

    public KeyParams deriveKeyPair(DsaDomainParams pg)
    {
        BigInteger p;
        BigInteger g;
        BigInteger y;

        p = pg.getPrime();
        g = pg.getGenerator();

        // This draw also uses the random source set by initialize, so initialize is needed before
        // this call too.
        y = SafePrimeHelper.randomSquare(p, random);

        // y must differ from g
        while (g.equals(y))
        {
            y = SafePrimeHelper.randomSquare(p, random);
        }

        return new KeyParams(p, g, y, new MessageDigestAdapter("SHA-256"));
    }

}
