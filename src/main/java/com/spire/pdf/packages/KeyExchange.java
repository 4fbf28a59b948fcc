package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class KeyExchange implements KeyAgreement
{
    private SecureRandom random;
    private PrivateKey2 privateKey;
    private BigInteger sharedSecret;

    @Override
    public void init(CipherParameters parameters)
    {
        if (parameters instanceof ParametersWithRandom)
        {
            ParametersWithRandom randomParameters = (ParametersWithRandom) parameters;
            if (randomParameters.getSource() instanceof PrivateKey2)
            {
                this.privateKey = (PrivateKey2) randomParameters.getSource();
            }
            else
            {
                throw new IllegalArgumentException(MessageStrings.getMessage(""));
            }
            this.random = randomParameters.getRandom();
        }
        else if (parameters instanceof PrivateKey2)
        {
            privateKey = (PrivateKey2) parameters;
            random = new SecureRandom();
        }
        else
        {
            throw new IllegalArgumentException(ArgumentMessages5.getMessage(""));
        }
    }

    @Override
    public BigInteger getBigInteger()
    {
        return sharedSecret;
    }

    @Override
    public PointPair agree(PointPair peer)
    {
        if (privateKey == null)
        {
            throw new IllegalStateException(ArgumentMessages5.getMessage(""));
        }

        DomainParameters privateParams = privateKey.getParameters();
        BigInteger order = privateParams.getN();
        PointMultiplier p = newAgreement();
        BigInteger ephemeralKey = BigIntegerBytes.randomBelow(order, random);

        CurvePointData phA = p.multiply(privateParams.getG(), ephemeralKey).add(peer.getX());
        CurvePointData phB = privateKey.getQ().multiply(ephemeralKey).add(peer.getY());

        CurvePointData[] tmp = new CurvePointData[]{phA, phB};
        privateParams.getCurve().normalizeAll(tmp);

        this.sharedSecret = ephemeralKey;

        return new PointPair(tmp[0], tmp[1]);
    }

    public PointMultiplier newAgreement()
    {
        return new PointMultiplier2();
    }
}
