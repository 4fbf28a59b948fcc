package com.spire.pdf.packages;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

/**
 * An ElGamal public key Y over the group of prime P and generator G; encoded as a public key info
 * with the ElGamal algorithm, (P, G) as its parameters, and Y as an INTEGER.
 */
public class DhPublicKey implements PublicKeyImpl
{
    private static final long serialVersionUID = 1L;

    private final BigInteger y;
    private final DHParameterSpec params;

    public DhPublicKey(BigNumberKey key)
    {
        this.y = key.getValue();
        // The first parameter is taken as the prime P and the second as the generator G, as
        // getEncoded writes them back.
        this.params = new DHParameterSpec(key.getParameters().getFirst(), key.getParameters().getSecond());
    }

    @Override
    public BigInteger getY()
    {
        return this.y;
    }

    @Override
    public DHParameterSpec getParams()
    {
        return this.params;
    }

    @Override
    public String getAlgorithm()
    {
        return "ElGamal";
    }

    @Override
    public String getFormat()
    {
        // Names the public key info form that getEncoded produces.
        return "X.509";
    }

    @Override
    public byte[] getEncoded()
    {
        // Built on each call from P, G and then Y.
        return ByteReader2.readBytesOfStream(
                new AlgorithmId2(AlgorithmIds.ELGAMAL, new IntegerPair(this.params.getP(), this.params.getG())),
                new Asn1Integer(this.y));
    }
}
