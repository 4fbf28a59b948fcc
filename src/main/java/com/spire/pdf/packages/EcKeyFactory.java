/*
 * Performs EC MQV agreement. writeTo stores this party's EcDomainKey and must come before
 * getLength or readValue. readValue takes the other party's static and ephemeral public keys as a
 * SimplePair, checks the domain parameters, computes the MQV point through calculateMqvAgreement
 * and returns its affine x coordinate.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * EC MQV (the basic agreement of SEC 1, 3.4): set up with an {@link EcDomainKey} (this party's
 * static and ephemeral keys), it agrees with the other party's static and ephemeral public keys
 * (a {@link SimplePair}) on the x coordinate of the MQV point.
 */
public class EcKeyFactory implements BigIntegerCodec
{
    private EcDomainKey privParams;

    @Override
    public void writeTo(CipherParameters key)
    {
        this.privParams = (EcDomainKey) key;
    }

    @Override
    public int getLength()
    {
        // Byte length of a field element, rounded up: a 256-bit field gives 32 and a 521-bit field
        // gives 66.
        return (privParams.getStaticPrivateKey().getParameters().getCurve().getFieldSize() + 7) / 8;
    }

    @Override
    public BigInteger readValue(CipherParameters pubKey)
    {
        SimplePair pubParams = (SimplePair) pubKey;
        PublicKey2 staticPrivateKey = privParams.getStaticPrivateKey();
        DomainParameters parameters = staticPrivateKey.getParameters();
        // Only the other party's first (static) key is checked against our domain parameters.
        if (!parameters.equals(pubParams.getFirst().getParameters()))
        {
            throw new IllegalStateException("ECMQV public key components have wrong domain parameters");
        }
        CurvePointData agreement = calculateMqvAgreement(parameters, staticPrivateKey,
            privParams.getEphemeralPrivateKey(), privParams.getEphemeralPublicKey(),
            pubParams.getFirst(), pubParams.getSecond()).normalize();
        if (agreement.isInfinity())
        {
            throw new IllegalStateException("Infinity is not a valid agreement value for MQV");
        }
        return agreement.getAffineXCoord().toBigInteger();
    }

    private static CurvePointData calculateMqvAgreement(DomainParameters parameters, PublicKey2 d1U, PublicKey2 d2U,
        PrivateKey2 q2U, PrivateKey2 q1V, PrivateKey2 q2V)
    {
        BigInteger n = parameters.getN();
        // e is half the bit length of n, rounded up; for a 256-bit n, e is 128 and powE is 2^128.
        int e = (n.bitLength() + 1) / 2;
        BigInteger powE = BigInteger.ONE.shiftLeft(e);

        CurvePointData q2u = q2U.getQ().normalize();
        CurvePointData q1v = q1V.getQ().normalize();
        CurvePointData q2v = q2V.getQ().normalize();

        BigInteger x = q2u.getAffineXCoord().toBigInteger();
        // Keeps the low e bits of x and sets bit e, so for e = 128 the result lies in [2^128,
        // 2^129).
        BigInteger q2UBar = x.mod(powE).setBit(e);
        BigInteger s = d1U.getD().multiply(q2UBar).add(d2U.getD()).mod(n);

        BigInteger xPrime = q2v.getAffineXCoord().toBigInteger();
        BigInteger q2VBar = xPrime.mod(powE).setBit(e);

        BigInteger hs = parameters.getH().multiply(s).mod(n);

        // Equals hs times (Q2V + q2VBar·Q1V), with each scalar reduced mod n first.
        return q1v.multiply(q2VBar.multiply(hs).mod(n)).add(q2v.multiply(hs));
    }
}
