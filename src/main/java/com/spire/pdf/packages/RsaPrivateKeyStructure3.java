/*
 * Holds an RSA key as a version number plus modulus, public exponent and private exponent, each
 * stored as an ASN.1 integer. Instances come from raw values, from a sequence, or from tagged
 * content through fromTagged. toASN1Primitive writes the four values back in the same order the
 * sequence constructor reads them.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaPrivateKeyStructure3
    extends ASN1Object
{
    public int               version;

    public Asn1Integer        modulus;
    public Asn1Integer        publicExponent;
    public Asn1Integer        privateExponent;

    /**
     * Creates the structure from its version and key values.
     *
     * @param version the structure version
     * @param modulus n
     * @param publicExponent e
     * @param privateExponent d
     */
    public RsaPrivateKeyStructure3(
        int             version,
        BigInteger      modulus,
        BigInteger      publicExponent,
        BigInteger      privateExponent)
    {
        this.version = version;
        this.modulus = new Asn1Integer(modulus);
        this.publicExponent = new Asn1Integer(publicExponent);
        this.privateExponent = new Asn1Integer(privateExponent);
    }

    public static RsaPrivateKeyStructure3 fromTagged(
        PdfValueBase      obj,
        boolean         explicit)
    {
        // The tagged wrapper is unwrapped to its sequence first, and fromObject then parses that
        // sequence.
        return RsaPrivateKeyStructure3.fromObject(PdfArray7.fromContent(obj, explicit));
    }

    public RsaPrivateKeyStructure3(
    		PdfArray7 seq)
    {
        // Elements are read strictly in the order version, n, e, d. An element that is not an
        // integer fails the cast, and any elements after the fourth are not read.
        Enumeration e = seq.getEnumeration();

        // Version
        BigInteger  v = ((Asn1Integer)e.nextElement()).getPositiveValue();
        // intValue keeps only the low 32 bits of the decoded version.
        version = v.intValue();

        modulus = (Asn1Integer)e.nextElement();
        publicExponent = (Asn1Integer)e.nextElement();
        privateExponent = (Asn1Integer)e.nextElement();
    }

    public BigInteger getModulus()
    {
        return modulus.getValue();
    }

    public BigInteger getPublicExponent()
    {
        return publicExponent.getValue();
    }
    
    public BigInteger getPrivateExponent()
    {
        return privateExponent.getValue();
    }

    public int getVersion()
    {
        return version;
    }

    /**
     * Returns the same field as getVersion.
     */
    public int getKeyVersion()
    {
        return version;
    }


    /**
     * Encodes the key as a sequence of version, modulus, public exponent and
     * private exponent.
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList    v = new ElementList();
        // Only the key values are stored as Asn1Integer, so the int version is wrapped again here.
        v.add(new Asn1Integer(version));        // version
        v.add(modulus);
        v.add(publicExponent);
        v.add(privateExponent);
        return new EncodedArray(v);
    }

	public static RsaPrivateKeyStructure3 fromObject(Object obj)
    {
        if (obj == null || obj instanceof RsaPrivateKeyStructure3)
        {
            return (RsaPrivateKeyStructure3)obj;
        }

        if (obj instanceof PdfArray7)
        {
            return new RsaPrivateKeyStructure3((PdfArray7)obj);
        }

        // Any other non-null type is rejected, and its class name is appended to the message.
        throw new IllegalArgumentException(StringDecoder.decode("") + obj.getClass().getName());
    }
}
