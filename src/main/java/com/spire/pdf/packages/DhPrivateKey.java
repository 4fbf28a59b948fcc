package com.spire.pdf.packages;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

/**
 * An ElGamal private key X over the group of prime P and generator G; encoded as a PKCS #8
 * private key info with the ElGamal algorithm, (P, G) as its parameters, and X as an INTEGER.
 */
public class DhPrivateKey implements PrivateKeyImpl
{
    private static final long serialVersionUID = 1L;

    private final BigInteger x;
    private final DHParameterSpec params;

    public DhPrivateKey(PrivateKeyParams key)
    {
        this.x = key.getValue();
        // The first parameter is the prime P and the second the generator G, the same order
        // getEncoded writes them in.
        this.params = new DHParameterSpec(key.getParameters().getFirst(), key.getParameters().getSecond());
    }

    @Override
    public BigInteger getX()
    {
        return this.x;
    }

    @Override
    public DHParameterSpec getParams()
    {
        return this.params;
    }

    @Override
    public String getAlgorithm()
    {
        // The name matches the ELGAMAL algorithm id written in getEncoded.
        return "ElGamal";
    }

    @Override
    public String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded()
    {
        // Built anew on each call from P, G and X, so the bytes always follow the fields.
        return ByteReader2.readBytesOfPart(
                new AlgorithmId2(AlgorithmIds.ELGAMAL, new IntegerPair(this.params.getP(), this.params.getG())),
                new Asn1Integer(this.x));
    }
}
