/*
 * ASN.1 form of an RSA public key: a two-element sequence holding the modulus, then the public
 * exponent. Instances are built from the two values directly or from a parsed sequence.
 * toASN1Primitive writes the values back in the same order.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaPublicKey
    extends ASN1Object
{
    /**
     * Unwraps a tagged object into a sequence, treating the tag as explicit or implicit according
     * to the flag, then parses it the same way getInstance does.
     */
    public static RsaPublicKey getInstanceTagged(PdfValueBase obj, boolean explicit) {
        return getInstance(PdfArray7.fromContent(obj, explicit));
    }

    public static RsaPublicKey getInstance(
        Object o)
    {
        if (o == null || o instanceof RsaPublicKey)
        {
            return (RsaPublicKey)o;
        }

        if (o instanceof PdfArray7)
        {
            return new RsaPublicKey((PdfArray7)o);
        }
        // Anything other than null, an existing instance or a sequence is rejected, with its class
        // name in the message.
        throw new IllegalArgumentException(StringTable.decode("") + o.getClass().getName());
    }

    private BigInteger modulus;
    private BigInteger exponent;

    public RsaPublicKey(
        BigInteger modulus,
        BigInteger exponent)
    {

        this.modulus = modulus;
        this.exponent = exponent;
    }

    public BigInteger getModulus()
    {
        return modulus;
    }

    public BigInteger getPublicExponent()
    {
        return exponent;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList vec = new ElementList();

        vec.add(new Asn1Integer(getModulus()));
        vec.add(new Asn1Integer(getPublicExponent()));

        return new EncodedArray(vec);
    }

    public RsaPublicKey(
        PdfArray7 seq)
    {
        // Exactly two elements are required, and the actual count goes into the error message.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException(ResourceStrings.decode("") + seq.size());
        }

        Enumeration e;
        e = seq.getEnumeration();

        // The enumeration yields the elements in order, so the first becomes the modulus and the
        // second the exponent. Both are read with getPositiveValue.
        this.modulus = Asn1Integer.getInstance(e.nextElement()).getPositiveValue();
        this.exponent = Asn1Integer.getInstance(e.nextElement()).getPositiveValue();
    }
}
