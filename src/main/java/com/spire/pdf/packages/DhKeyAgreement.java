/*
 * Computes a Diffie-Hellman shared value: writeTo stores a key and its domain parameters, and
 * readValue raises a peer's public value to that key modulo the stored prime. writeTo must run
 * first; until then the stored key is null.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class DhKeyAgreement
    implements BigIntegerCodec
{
    private DsaDomainParams dhParams;
    private BigIntegerKey otherKey;

    @Override
    public int getLength()
    {
        // Byte length of the prime, rounded up: a 2048-bit prime gives 256 and a 2049-bit prime
        // gives 257.
        return (otherKey.getParameters().getPrime().bitLength() + 7) / 8;
    }

    @Override
    public void writeTo(CipherParameters pubKey)
    {
        ContextBase pub;

        if (pubKey instanceof ParametersWithRandom)
        {
            ParametersWithRandom    rParam = (ParametersWithRandom)pubKey;
            pub = (ContextBase)rParam.getSource();
        }
        else
        {
            pub = (ContextBase)pubKey;
        }

        if (!(pub instanceof BigIntegerKey))
        {
            throw new IllegalArgumentException(ArchiveEntry2.decodeXorText(""));
        }

        otherKey = (BigIntegerKey)pub;
        dhParams = otherKey.getParameters();
    }

    @Override
    public BigInteger readValue(CipherParameters privKey)
    {
        DhPublicKeyData pub = (DhPublicKeyData)privKey;
        // Both values must use the same domain parameters, otherwise the result is not a common
        // secret.
        if (!pub.getDomainParams().equals(dhParams))
        {
            throw new IllegalArgumentException(LayoutMetrics.decryptText(""));
        }
        return pub.getPublicValue().modPow(otherKey.getKey(), dhParams.getPrime());
    }
}
