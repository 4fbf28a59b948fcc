/*
 * Holds an RSA private key as the fixed sequence of integers: version, modulus, both exponents,
 * both primes, two prime exponents and the coefficient. An optional trailing sequence of extra
 * prime information may follow them. A key is built either by parsing an ASN.1 sequence with the
 * PdfArray7 constructor or directly from its numbers. toASN1Primitive writes the fields back in
 * the same order the parser reads them.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaPrivateKeyStructure
    extends ASN1Object
{
    private int               version;
    private BigInteger        modulus;
    private BigInteger        publicExponent;
    private BigInteger        privateExponent;
    private BigInteger        prime1;
    private BigInteger        prime2;
    private BigInteger        exponent1;
    private BigInteger        exponent2;
    private BigInteger        coefficient;
    private PdfArray7          otherPrimeInfos = null;

    /**
     * An existing instance is returned as is, and a PdfArray7 is parsed. Any other object is
     * rejected with its class name in the message; a null argument fails every instanceof test and
     * then throws a NullPointerException at getClass.
     */
    public static RsaPrivateKeyStructure getInstance(
        Object  obj)
    {
        if (obj instanceof RsaPrivateKeyStructure)
        {
            return (RsaPrivateKeyStructure)obj;
        }
        else if (obj instanceof PdfArray7)
        {
            return new RsaPrivateKeyStructure((PdfArray7)obj);
        }

        throw new IllegalArgumentException(ErrorMessages.getPrefix("")
                +obj.getClass().getName());
    }

    /**
     * Unwraps the sequence held in a tagged value, explicitly or implicitly tagged as the flag
     * says, and parses it through getInstance.
     */
    public static RsaPrivateKeyStructure getInstanceFromTagged(
            PdfValueBase encoded, boolean isExplicit)
    {
        return getInstance(PdfArray7.fromContent(encoded, isExplicit));
    }

    /**
     * Elements are read strictly in order, and each one is cast to Asn1Integer, so an element of
     * any other type stops parsing with a ClassCastException.
     */
    public RsaPrivateKeyStructure(
        PdfArray7 obj)
    {
        Enumeration e = obj.getEnumeration();

        // Version must be 0 or 1.
        BigInteger v = ((Asn1Integer)e.nextElement()).getValue();
        // Only versions 0 and 1 are accepted; for example, a version of 2 throws before any other
        // field is read.
        if (v.intValue() != 0 && v.intValue() != 1)
        {
            throw new IllegalArgumentException(StringConstants.getMessage(""));
        }
        version = (v.intValue());
        modulus = ((Asn1Integer)e.nextElement()).getValue();
        publicExponent = ((Asn1Integer)e.nextElement()).getValue();
        privateExponent = ((Asn1Integer)e.nextElement()).getValue();
        prime1 = ((Asn1Integer)e.nextElement()).getValue();
        prime2 = ((Asn1Integer)e.nextElement()).getValue();
        exponent1 = ((Asn1Integer)e.nextElement()).getValue();
        exponent2 = ((Asn1Integer)e.nextElement()).getValue();
        coefficient = ((Asn1Integer)e.nextElement()).getValue();

        // Only one element after the coefficient is read, and it must be a PdfArray7; any elements
        // after it are ignored.
        if (e.hasMoreElements())
        {
            otherPrimeInfos = (PdfArray7)e.nextElement();
        }
    }

    /**
     * Builds a key with version 0 and no extra prime information, so its encoding holds exactly
     * nine integers.
     */
    public RsaPrivateKeyStructure(
        BigInteger modulus,
        BigInteger publicExponent,
        BigInteger privateExponent,
        BigInteger prime1,
        BigInteger prime2,
        BigInteger exponent1,
        BigInteger exponent2,
        BigInteger coefficient)
    {
        this.version = 0;
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
        this.prime1 = prime1;
        this.prime2 = prime2;
        this.exponent1 = exponent1;
        this.exponent2 = exponent2;
        this.coefficient = coefficient;
    }

    public int getVersion()
    {
        return version;
    }

    public BigInteger getModulus()
    {
        return modulus;
    }

    public BigInteger getPublicExponent()
    {
        return publicExponent;
    }

    public BigInteger getPrivateExponent()
    {
        return privateExponent;
    }

    public BigInteger getPrime1()
    {
        return prime1;
    }

    public BigInteger getPrime2()
    {
        return prime2;
    }

    public BigInteger getExponent1()
    {
        return exponent1;
    }

    public BigInteger getExponent2()
    {
        return exponent2;
    }

    public BigInteger getCoefficient()
    {
        return coefficient;
    }

    /**
     * Wraps each field in an Asn1Integer in parsing order and returns them as one sequence, so the
     * PdfArray7 constructor can read the result again.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();

        v.add(new Asn1Integer(version));
        v.add(new Asn1Integer(getModulus()));
        v.add(new Asn1Integer(getPublicExponent()));
        v.add(new Asn1Integer(getPrivateExponent()));
        v.add(new Asn1Integer(getPrime1()));
        v.add(new Asn1Integer(getPrime2()));
        v.add(new Asn1Integer(getExponent1()));
        v.add(new Asn1Integer(getExponent2()));
        v.add(new Asn1Integer(getCoefficient()));

        // The extra prime sequence is added only when it was present in the parsed input.
        if (otherPrimeInfos != null)
        {
            v.add(otherPrimeInfos);
        }

        return new EncodedArray(v);
    }

}
