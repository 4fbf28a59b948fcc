/*
 * Holds six ASN.1 integers that are read from, or written to, a sequence, with BigInteger getters
 * for some of them. The PdfArray7 constructor reads the elements strictly by position.
 * toASN1Primitive writes them back in the same field order, so a parsed key re-encodes with its
 * elements in their original order. getInstance returns null or an existing key unchanged, wraps a
 * PdfArray7, and throws IllegalArgumentException for any other type.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

public class RsaPrivateKey extends ASN1Object {
    public Asn1Integer prime1;
    public Asn1Integer version;
    public Asn1Integer privateExponent;
    public Asn1Integer prime2;
    public Asn1Integer publicExponent;
    public Asn1Integer modulus;

    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector();
        asn1EncodableVector.add(modulus);
        asn1EncodableVector.add(publicExponent);
        asn1EncodableVector.add(privateExponent);
        asn1EncodableVector.add(prime1);
        asn1EncodableVector.add(version);
        asn1EncodableVector.add(prime2);
        return new EncodedArray(asn1EncodableVector);
    }

    /**
     * Unwraps the tagged content as arg1 directs, then parses the result as a sequence.
     */
    public static RsaPrivateKey getInstance(PdfValueBase arg0, boolean arg1) {
        return getInstance(PdfArray7.fromContent(arg0, arg1));
    }

    public BigInteger getModulus() {
        return modulus.getValue();
    }

    public BigInteger getPrime1() {
        return prime1.getValue();
    }

    public BigInteger getPrivateExponent() {
        return privateExponent.getValue();
    }

    public static RsaPrivateKey getInstance(Object arg0) {
        if (arg0 != null && !(arg0 instanceof RsaPrivateKey)) {
            if (arg0 instanceof PdfArray7) {
                return new RsaPrivateKey((PdfArray7)arg0);
            } else {
                // The message ends with the class name of the rejected object.
                throw new IllegalArgumentException(ErrorText5.describe("") + arg0.getClass().getName());
            }
        } else {
            return (RsaPrivateKey)arg0;
        }
    }

    public RsaPrivateKey(PdfArray7 arg0) {
        // Only the first six elements are read and any extra ones are ignored. Each must be an
        // Asn1Integer, or the cast throws ClassCastException.
        Enumeration arg0Enumeration = arg0.getEnumeration();
        modulus = (Asn1Integer)arg0Enumeration.nextElement();
        publicExponent = (Asn1Integer)arg0Enumeration.nextElement();
        privateExponent = (Asn1Integer)arg0Enumeration.nextElement();
        prime1 = (Asn1Integer)arg0Enumeration.nextElement();
        version = (Asn1Integer)arg0Enumeration.nextElement();
        prime2 = (Asn1Integer)arg0Enumeration.nextElement();
    }

    /**
     * The arguments map in order to modulus, public exponent, private exponent, prime1, the int
     * version and prime2. The version comes fifth, matching its place in the encoding.
     */
    public RsaPrivateKey(BigInteger arg0, BigInteger arg1, BigInteger arg2, BigInteger arg3, int arg4, BigInteger arg5) {
        modulus = new Asn1Integer(arg0);
        publicExponent = new Asn1Integer(arg1);
        privateExponent = new Asn1Integer(arg2);
        prime1 = new Asn1Integer(arg3);
        version = new Asn1Integer(arg4);
        prime2 = new Asn1Integer(arg5);
    }
}
