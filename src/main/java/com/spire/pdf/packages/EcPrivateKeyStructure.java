package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * An elliptic-curve private key as SEC 1 (C.4) and RFC 5915 encode it: a sequence of the
 * version (1), the private value as an octet string and, optionally, the curve parameters
 * tagged [0] and the public key tagged [1].
 */
public class EcPrivateKeyStructure extends ASN1Object {
    private final PdfArray7 seq;

    private EcPrivateKeyStructure(PdfArray7 seq) {
        this.seq = seq;
    }

    public static EcPrivateKeyStructure parse(Object obj) {
        if (obj == null || obj instanceof EcPrivateKeyStructure) {
            return (EcPrivateKeyStructure) obj;
        }
        return new EcPrivateKeyStructure(PdfArray7.cast(obj));
    }

    /** The private value, read as an unsigned big-endian integer. */
    public BigInteger getValue() {
        Asn1OctetString octets = Asn1OctetString.getInstance(this.seq.get(1));
        return new BigInteger(1, octets.getOctets());
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.seq;
    }
}
