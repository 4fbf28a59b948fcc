/*
 * Implements the JCA RSAPrivateCrtKey over the base class's modulus and private exponent, adding
 * the public exponent, both primes, their exponents and the CRT coefficient. It can be built from
 * an RsaPrivateParams, a JCA spec or key, a parsed key structure, or a payload whose content
 * parses to such a structure. getEncoded rebuilds the structure from the getters, so the encoding
 * follows whatever values the key holds.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;

/**
 * An RSA private key with its Chinese remainder theorem values: the public exponent, the primes
 * p and q, d mod (p-1), d mod (q-1) and q^-1 mod p.
 */
public class RsaPrivateKeyImpl extends RsaPrivateKeyImpl2 implements RSAPrivateCrtKey
{
    private BigInteger publicExponent;
    private BigInteger primeP;
    private BigInteger primeQ;
    private BigInteger primeExponentP;
    private BigInteger primeExponentQ;
    private BigInteger crtCoefficient;

    public RsaPrivateKeyImpl(RsaPrivateParams key)
    {
        // Only this constructor hands the key to the base constructor; it sets neither the modulus
        // nor the private exponent itself, leaving both to the base.
        super(key);
        this.publicExponent = key.getPublicExponent();
        this.primeP = key.getP();
        this.primeQ = key.getQ();
        this.primeExponentP = key.getDP();
        this.primeExponentQ = key.getDQ();
        this.crtCoefficient = key.getQInv();
    }

    public RsaPrivateKeyImpl(RSAPrivateCrtKeySpec spec)
    {
        // The remaining constructors set the inherited modulus and privateExponent fields
        // directly.
        this.modulus = spec.getModulus();
        this.publicExponent = spec.getPublicExponent();
        this.privateExponent = spec.getPrivateExponent();
        this.primeP = spec.getPrimeP();
        this.primeQ = spec.getPrimeQ();
        this.primeExponentP = spec.getPrimeExponentP();
        this.primeExponentQ = spec.getPrimeExponentQ();
        this.crtCoefficient = spec.getCrtCoefficient();
    }

    public RsaPrivateKeyImpl(RSAPrivateCrtKey key)
    {
        this.modulus = key.getModulus();
        this.publicExponent = key.getPublicExponent();
        this.privateExponent = key.getPrivateExponent();
        this.primeP = key.getPrimeP();
        this.primeQ = key.getPrimeQ();
        this.primeExponentP = key.getPrimeExponentP();
        this.primeExponentQ = key.getPrimeExponentQ();
        this.crtCoefficient = key.getCrtCoefficient();
    }

    public RsaPrivateKeyImpl(Payload info) throws IOException
    {
        // The payload's content is parsed and passed on to the structure constructor.
        this(RsaPrivateKeyStructure2.fromObject(info.parseContent()));
    }

    public RsaPrivateKeyImpl(RsaPrivateKeyStructure2 key)
    {
        this.modulus = key.getModulus();
        this.publicExponent = key.getPublicExponent();
        this.privateExponent = key.getPrivateExponent();
        // The structure names the primes prime1 and prime2 and their exponents exponent1 and
        // exponent2; they map to p and q in that order.
        this.primeP = key.getPrime1();
        this.primeQ = key.getPrime2();
        this.primeExponentP = key.getExponent1();
        this.primeExponentQ = key.getExponent2();
        this.crtCoefficient = key.getCoefficient();
    }

    @Override
    public byte[] getEncoded()
    {
        // The algorithm identifier is RSA encryption with NULL parameters, and the fields follow
        // the PKCS #1 order: modulus, public exponent, private exponent, p, q, both prime
        // exponents, coefficient.
        return ByteReader2.readBytesOfPart(new AlgorithmId2(AlgorithmIds.RSA_ENCRYPTION, NullObject.INSTANCE),
                new RsaPrivateKeyStructure2(getModulus(), getPublicExponent(), getPrivateExponent(),
                        getPrimeP(), getPrimeQ(), getPrimeExponentP(), getPrimeExponentQ(), getCrtCoefficient()));
    }

    @Override
    public BigInteger getPublicExponent()
    {
        return this.publicExponent;
    }

    @Override
    public BigInteger getPrimeP()
    {
        return this.primeP;
    }

    @Override
    public BigInteger getPrimeQ()
    {
        return this.primeQ;
    }

    @Override
    public BigInteger getPrimeExponentP()
    {
        return this.primeExponentP;
    }

    @Override
    public BigInteger getPrimeExponentQ()
    {
        return this.primeExponentQ;
    }

    @Override
    public BigInteger getCrtCoefficient()
    {
        return this.crtCoefficient;
    }
}
