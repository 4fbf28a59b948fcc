/*
 * init stores the size, certainty and random source, then generatePair builds domain parameters
 * from a safe prime p = 2q + 1 and a generator found by squaring random values mod p until the
 * result is not 1.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SafePrimeGenerator {

    private int bitLength;
    private int certainty;
    private SecureRandom random;

    private final static BigInteger two = BigInteger.valueOf(2);

    public void init(int size, int certainty, SecureRandom random) {
        this.bitLength = size;
        this.certainty = certainty;
        this.random = random;
    }

    /**
     * Relies on init having set the size, certainty and random source.
     */
    public DsaDomainParams generatePair(){
        BigInteger[] safePrimes = PrimeGenerator.generateSafePrimes(bitLength, certainty, random);

        BigInteger p = safePrimes[0];
        BigInteger q = safePrimes[1];
        BigInteger g = PrimeGenerator.findGenerator(p, q, random);

        return new DsaDomainParams(p, g, q, two, null);

    }

}
