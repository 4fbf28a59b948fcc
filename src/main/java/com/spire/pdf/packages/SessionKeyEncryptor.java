package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Encodes a curve point as the pair (kG, kQ + M) for a random scalar k.
 */
public class SessionKeyEncryptor implements ElementConverter
{
    private SecureRandom random;
    
    private PrivateKey2 publicKey;
    
    /**
     * Create a ScalarMultiplier
     *
     * @return multiplier for point operations
     */
    public PointMultiplier createMultiplier()
    {
        return new FixedPointMultiplier();
    }

    /**
     * Encodes the given point with the key set by accept.
     *
     * @param input the point to encode.
     * @return a pair of normalized points representing the encoding of the
     *         given point.
     */
    @Override
    public PointPair convert(CurvePointData input)
    {
        if (publicKey == null)
        {
            throw new IllegalStateException(MessageTable.get(""));
        }

        DomainParameters params = publicKey.getParameters();

        BigInteger k = BigIntegerBytes.randomBelow(params.getN(), random);

        PointMultiplier multiplier = createMultiplier();

        CurvePointData[] gs = new CurvePointData[]{
            multiplier.multiply(params.getG(), k),

            publicKey.getQ().multiply(k).add(input)
        };

        params.getCurve().normalizeAll(gs);

        return new PointPair(gs[0], gs[1]);
    }

    @Override
    public void accept(CipherParameters param)
    {
        if (param instanceof ParametersWithRandom)
        {
            ParametersWithRandom ivParam = (ParametersWithRandom)param;

            if (!(ivParam.getSource() instanceof PrivateKey2))
            {
                throw new IllegalArgumentException(ErrorText.get(""));
            }

            this.publicKey = (PrivateKey2)ivParam.getSource();
            this.random = ivParam.getRandom();
        }
        else if (param instanceof PrivateKey2)
        {
            this.publicKey = (PrivateKey2)param;
            this.random = new SecureRandom();
        }
        else
        {
            throw new IllegalArgumentException(MessageTable.get(""));
        }
    }
}
