package com.spire.pdf.packages;

import java.math.BigInteger;

import org.bouncycastle.util.BigIntegers;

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

    public EcPrivateKeyStructure(BigInteger key, AlgorithmHelper parameters) {
        this(key, null, parameters);
    }

    /**
     * The version is always 1, and the private value is written as unsigned bytes with no leading
     * sign byte.
     */
    public EcPrivateKeyStructure(BigInteger key, BitStringValue publicKey, AlgorithmHelper parameters) {
        ElementList v = new ElementList();
        v.add(new Asn1Integer(1));
        v.add(new OctetStringValue(BigIntegers.asUnsignedByteArray(key)));
        if (parameters != null) {
            // The curve parameters are explicitly tagged [0] and written before the public key,
            // which is tagged [1].
            v.add(new PdfPrimitive(true, 0, parameters));
        }
        if (publicKey != null) {
            v.add(new PdfPrimitive(true, 1, publicKey));
        }
        this.seq = new EncodedArray(v);
    }

    public static EcPrivateKeyStructure getInstance(Object obj) {
        return parse(obj);
    }

    public static EcPrivateKeyStructure parse(Object obj) {
        // A null input gives null and an existing instance is returned as it is; anything else
        // must be a sequence.
        if (obj == null || obj instanceof EcPrivateKeyStructure) {
            return (EcPrivateKeyStructure) obj;
        }
        return new EcPrivateKeyStructure(PdfArray7.cast(obj));
    }

    /** The private value, read as an unsigned big-endian integer. */
    public BigInteger getValue() {
        // The private value is always taken from the second element, after the version.
        Asn1OctetString octets = Asn1OctetString.getInstance(this.seq.get(1));
        // Signum 1 keeps a value whose first byte has its top bit set positive.
        return new BigInteger(1, octets.getOctets());
    }

    /** The private value. */
    public BigInteger getPrivateKey() {
        return getValue();
    }

    /** The public key tagged [1], or null when the key has none. */
    public BitStringValue getPublicKey() {
        // The scan finds tag [1] wherever it sits, skipping over the [0] parameters.
        for (int i = 0; i < this.seq.size(); i++) {
            PropertyHolder2 element = this.seq.get(i);
            if (element instanceof PdfValueBase && ((PdfValueBase) element).getTagNumber() == 1) {
                return BitStringValue.getInstance((PdfValueBase) element, true);
            }
        }
        return null;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        return this.seq;
    }
}
