/*
 * Holds an RSA public key's modulus and public exponent, read from or written as a two-element
 * ASN.1 sequence with the modulus first.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * An RSA public key as it stands in a public key info's bit string (PKCS #1 RSAPublicKey):
 * SEQUENCE { modulus INTEGER, publicExponent INTEGER }.
 */
public class RsaKeyInfo extends ASN1Object {
    private BigInteger modulus;
    private BigInteger publicExponent;

    /**
     * An existing instance is returned as it is, null gives null, and anything else is cast to a
     * sequence and parsed.
     */
    public static RsaKeyInfo parse(Object obj) {
        if (obj instanceof RsaKeyInfo) {
            return (RsaKeyInfo) obj;
        }
        if (obj != null) {
            return new RsaKeyInfo(PdfArray7.cast(obj));
        }
        return null;
    }

    public RsaKeyInfo(BigInteger modulus, BigInteger publicExponent) {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
    }

    private RsaKeyInfo(PdfArray7 seq) {
        // Exactly two elements are taken, in the order modulus then exponent; any other count is
        // refused.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        Enumeration e = seq.getEnumeration();
        this.modulus = Asn1Integer.getInstance(e.nextElement()).getPositiveValue();
        this.publicExponent = Asn1Integer.getInstance(e.nextElement()).getPositiveValue();
    }

    public BigInteger getModulus() {
        return this.modulus;
    }

    public BigInteger getPublicExponent() {
        return this.publicExponent;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Writes the two integers in the order the private constructor reads them, wrapped as a
        // sequence.
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(new Asn1Integer(this.modulus));
        v.add(new Asn1Integer(this.publicExponent));
        return new EncodedArray(v);
    }
}
