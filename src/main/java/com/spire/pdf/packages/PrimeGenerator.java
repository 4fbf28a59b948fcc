package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class PrimeGenerator {

    public static BigInteger[] generateSafePrimes(int size, int certainty, SecureRandom random){

        int qLength = size - 1;

        BigInteger q;
        BigInteger p;

        // minimum NAF weight accepted for p
        int minWeight = size >>> 2;

        // generate safe primes p = 2q + 1
        for (;;)
        {
            // a candidate q
            q = new BigInteger(qLength,2, random);

            // p = 2q + 1
            p = q.shiftLeft(1).add(ONE);

            // check if p is prime
            if (!p.isProbablePrime(certainty))
            {
                continue;
            }


            // q must be prime as well
            if (certainty > 2 && !q.isProbablePrime(certainty - 2))
            {
                continue;
            }

            // reject p with a low NAF weight
            if (NafUtil.getNafWeight(p) < minWeight)
            {
                continue;
            }

            break;
        }

        return new BigInteger[]{p, q};
    }

    private static final BigInteger ONE = BigInteger.valueOf(1);
    private static final BigInteger TWO = BigInteger.valueOf(2);

    public static BigInteger findGenerator(BigInteger primeP, BigInteger primeQ, SecureRandom random) {
        BigInteger pMinus2 = primeP.subtract(TWO);
        BigInteger g;

        for(;;)
        {
            BigInteger h = BigIntegerBytes.randomInRange(TWO, pMinus2, random);

            g = h.modPow(TWO, primeP);

            if (!(g.equals(ONE)))
                break;
        }

        return g;
    }
}
