package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The Diffie-Hellman parameters of PKCS #3 (DHParameter): SEQUENCE { prime INTEGER, base INTEGER,
 * privateValueLength INTEGER OPTIONAL }.
 */
public class DhDomainParams extends ASN1Object {
    private Asn1Integer p;
    private Asn1Integer g;
    private Asn1Integer l;

    /** The parameters; a private value length of 0 is left out. */
    public DhDomainParams(BigInteger p, BigInteger g, int l) {
        // BigInteger inputs are wrapped here, and the getters read them back through
        // getPositiveValue.
        this.p = new Asn1Integer(p);
        this.g = new Asn1Integer(g);
        // A length of 0 means "no length", so it is never encoded. A parsed three-element sequence
        // keeps its third element whatever its value.
        this.l = l != 0 ? new Asn1Integer(l) : null;
    }

    /**
     * An instance is returned as it is and null gives null. Anything else is read as a sequence.
     */
    public static DhDomainParams getInstance(Object obj) {
        if (obj instanceof DhDomainParams) {
            return (DhDomainParams) obj;
        }
        if (obj != null) {
            return new DhDomainParams(PdfArray7.cast(obj));
        }
        return null;
    }

    private DhDomainParams(PdfArray7 seq) {
        // Prime and base are required and the length is optional, so only two or three elements
        // are accepted.
        if (seq.size() < 2 || seq.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.p = Asn1Integer.getInstance(seq.get(0));
        this.g = Asn1Integer.getInstance(seq.get(1));
        this.l = seq.size() == 3 ? Asn1Integer.getInstance(seq.get(2)) : null;
    }

    public BigInteger getP() {
        return p.getPositiveValue();
    }

    public BigInteger getG() {
        return g.getPositiveValue();
    }

    /** The private value length, or null when it is not given. */
    public BigInteger getJ() {
        return l == null ? null : l.getPositiveValue();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(p);
        v.add(g);
        // The length is written only when present, so a decoded two-element sequence encodes back
        // as two.
        if (l != null) {
            v.add(l);
        }
        return new EncodedArray(v);
    }
}
