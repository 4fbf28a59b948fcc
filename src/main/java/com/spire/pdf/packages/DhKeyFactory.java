package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Elliptic-curve Diffie-Hellman with cofactor (SEC 1, 3.3.2): like {@link BasicAgreement}, but the
 * private value is first multiplied by the curve's cofactor h, so the shared value is the x
 * coordinate of the other party's public point multiplied by h*d mod n.
 */
public class DhKeyFactory implements BigIntegerCodec
{
    private PublicKey2 key;

    @Override
    public void writeTo(CipherParameters key)
    {
        this.key = (PublicKey2) key;
    }

    @Override
    public int getLength()
    {
        return (key.getParameters().getCurve().getFieldSize() + 7) / 8;
    }

    @Override
    public BigInteger readValue(CipherParameters pubKey)
    {
        PrivateKey2 pub = (PrivateKey2) pubKey;
        DomainParameters params = key.getParameters();
        if (!pub.getParameters().equals(params))
        {
            throw new IllegalStateException("ECDHC public key has wrong domain parameters");
        }
        BigInteger hd = params.getH().multiply(key.getD()).mod(params.getN());
        CurvePointData p = pub.getQ().multiply(hd).normalize();
        if (p.isInfinity())
        {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECDHC");
        }
        return p.getAffineXCoord().toBigInteger();
    }
}
