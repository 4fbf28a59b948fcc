/*
 * Generates an elliptic-curve key pair. applySecurity must run first, since it sets the domain
 * parameters and the random source that getSecurityPolicy reads. getSecurityPolicy draws a scalar
 * and multiplies the generator by it, using the multiplier that newKeyFactory creates.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Generates elliptic curve key pairs.
 */
public class EcKeyPairGenerator
    implements SecurityAware, CurveConstants
{
    public DomainParameters params;
    public SecureRandom random;

    public EcKeyPairGenerator()
    {
    }


    @Override
    public void applySecurity(
            SecurityParameters param)
    {
        SecureKeyGenerator ecP = (SecureKeyGenerator)param;

        this.random = ecP.getRandom();
        this.params = ecP.getKey();

        // When the caller supplies no random source, a fresh SecureRandom is used instead.
        if (this.random == null)
        {
            this.random = new SecureRandom();
        }
    }


    @Override
    public SecurityPolicy getSecurityPolicy()
    {
        BigInteger     n = params.getN();
        int             nBitLength = n.bitLength();
        // A candidate d is kept only if it lies in [1, n-1] and has a NAF weight of at least a
        // quarter of n's bit length; for a 256-bit n that means a weight of 64 or more. Any other
        // candidate is drawn again.
        int minWeight = nBitLength >>> 2;
        BigInteger       d;

        for (;;)
        {
            d = new BigInteger(nBitLength, random);

            if (d.compareTo(ONE) < 0 || (d.compareTo(n) >= 0))
            {
                continue;
            }

            if (NafUtil.getNafWeight(d) >= minWeight)
            {
                break;
            }
        }
        PointMultiplier calculator = this.newKeyFactory();
        CurvePointData Q = calculator.multiply(params.getG(), d);

        // The point Q is wrapped in PrivateKey2 and the scalar d in PublicKey2.
        return new SecurityPolicy(
                new PrivateKey2(Q, params),
                new PublicKey2(d, params));
    }
    public PointMultiplier newKeyFactory()
    {
        return new FixedPointMultiplier();
    }

}
