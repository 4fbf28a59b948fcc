package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Elliptic-curve Diffie-Hellman (the basic agreement of SEC 1, 3.3.1): the shared value is the x
 * coordinate of the other party's public point multiplied by this party's private value.
 */
public class BasicAgreement implements BigIntegerCodec
{
    private PublicKey2 key;

    @Override
    public void writeTo(CipherParameters key)
    {
        // Parameters may come wrapped with a source of randomness, which this agreement does not
        // use; only the key inside is kept.
        if (key instanceof ParametersWithRandom)
        {
            key = ((ParametersWithRandom) key).getSource();
        }
        this.key = (PublicKey2) key;
    }

    @Override
    public int getLength()
    {
        // Bytes of one field element, rounded up: a 521-bit field gives (521 + 7) / 8 = 66.
        return (key.getParameters().getCurve().getFieldSize() + 7) / 8;
    }

    @Override
    public BigInteger readValue(CipherParameters pubKey)
    {
        PrivateKey2 pub = (PrivateKey2) pubKey;
        if (!pub.getParameters().equals(key.getParameters()))
        {
            throw new IllegalStateException("ECDH public key has wrong domain parameters");
        }
        // Normalized so the affine x coordinate can be read.
        CurvePointData p = pub.getQ().multiply(privateValue(key.getParameters(), key.getD())).normalize();
        if (p.isInfinity())
        {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECDH");
        }
        return p.getAffineXCoord().toBigInteger();
    }

    /** The multiplier of the other party's point: this party's private value d. */
    protected BigInteger privateValue(DomainParameters params, BigInteger d)
    {
        return d;
    }
}
