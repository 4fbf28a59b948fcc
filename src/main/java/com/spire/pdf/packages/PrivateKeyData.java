package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The RSA public key as a subject public key holds it (PKCS #1 RSAPublicKey): SEQUENCE {
 * modulus INTEGER, publicExponent INTEGER }; {@link #getX()} is the modulus, {@link #getY()} the
 * public exponent.
 */
public class PrivateKeyData extends ASN1Object {
    private final BigInteger modulus;
    private final BigInteger publicExponent;

    public PrivateKeyData(BigInteger modulus, BigInteger publicExponent) {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
    }

    /**
     * Null gives null, and an instance is returned as it is; anything else must be a sequence of
     * exactly two integers.
     */
    public static PrivateKeyData of(Object obj) {
        if (obj instanceof PrivateKeyData) {
            return (PrivateKeyData) obj;
        }
        if (obj != null) {
            PdfArray7 seq = PdfArray7.cast(obj);
            if (seq.size() != 2) {
                throw new IllegalArgumentException("Bad sequence size: " + seq.size());
            }
            // The first element is the modulus and the second the public exponent, both read as
            // positive values.
            return new PrivateKeyData(Asn1Integer.getInstance(seq.get(0)).getPositiveValue(),
                    Asn1Integer.getInstance(seq.get(1)).getPositiveValue());
        }
        return null;
    }

    public BigInteger getX() {
        return modulus;
    }

    public BigInteger getY() {
        return publicExponent;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        // Same order as of() reads: modulus first, then exponent.
        v.add(new Asn1Integer(modulus));
        v.add(new Asn1Integer(publicExponent));
        return new EncodedArray(v);
    }
}
