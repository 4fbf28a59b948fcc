package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SafePrimeHelper {

    private static final BigInteger two = BigInteger.valueOf(2);

    /**
     * Returns a random quadratic residue mod p other than 1.
     */
    public static BigInteger randomSquare(BigInteger p, SecureRandom random)
    {
        BigInteger a;

        // a. Select an integer h at random from [2, p - 2]
        BigInteger pMinus2 = p.subtract(two);

        for (;;)
        {
            a = BigIntegerBytes.randomInRange(two, pMinus2, random);

            // b. Set a = h^{2} mod p
            a = a.modPow(two, p);

            // c. If a != 1, then output a , otherwise, go to step a.
            if (!a.equals(SafePrimeKeyGenerator.getOne()))
            {
                break;
            }
        }

        return a;
    }

    /**
     * Generates a safe prime p = 2q + 1 and returns { p, q }.
     */
    public static BigInteger[] generateSafePrimePair(int strength, int certainty, SecureRandom random)
    {
        BigInteger p, q;

        // q gets one bit fewer than asked so that p = 2q + 1 has the full length; strength 512
        // gives a 511-bit q and a 512-bit p. strength must be at least 3, since BigInteger rejects
        // a bit length below 2.
        strength -= 1;

        for (;;)
        {
            q = new BigInteger(strength, 2, random);

            // Set p = 2q + 1.
            p = q.shiftLeft(1).add(SafePrimeKeyGenerator.getOne());

            // If p is not a prime, try again.
            if (!p.isProbablePrime(certainty))
            {
                continue;
            }

            // q was generated with certainty 2 only, so it is retested at the requested certainty
            // when that is higher.
            if (certainty > 2 && !q.isProbablePrime(certainty))
            {
                continue;
            }

            return new BigInteger[] { p, q };
        }
    }

    private SafePrimeHelper()
    {
    }
}
