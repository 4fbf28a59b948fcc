/*
 * Holds DSA domain parameters as three ASN.1 integers, built either from BigIntegers or from a
 * parsed sequence through getInstance, and encodes them back in the same p, q, g order it reads
 * them, so a parsed value round-trips through toASN1Primitive.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * The DSA domain parameters as they stand in an algorithm identifier: SEQUENCE { p INTEGER,
 * q INTEGER, g INTEGER }.
 */
public class DsaParameters2 extends ASN1Object {
    private Asn1Integer p;
    private Asn1Integer q;
    private Asn1Integer g;

    /**
     * Returns an existing instance as is, casts anything else to a sequence and parses it, and
     * gives null for null input instead of throwing.
     */
    public static DsaParameters2 getInstance(Object obj) {
        if (obj instanceof DsaParameters2) {
            return (DsaParameters2) obj;
        }
        if (obj != null) {
            return new DsaParameters2(PdfArray7.cast(obj));
        }
        return null;
    }

    public DsaParameters2(BigInteger p, BigInteger q, BigInteger g) {
        this.p = new Asn1Integer(p);
        this.q = new Asn1Integer(q);
        this.g = new Asn1Integer(g);
    }

    private DsaParameters2(PdfArray7 seq) {
        // Exactly three elements are required; fewer or more throws before any field is read.
        if (seq.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        Enumeration e = seq.getEnumeration();
        this.p = Asn1Integer.getInstance(e.nextElement());
        this.q = Asn1Integer.getInstance(e.nextElement());
        this.g = Asn1Integer.getInstance(e.nextElement());
    }

    public BigInteger getP() {
        return this.p.getPositiveValue();
    }

    public BigInteger getQ() {
        return this.q.getPositiveValue();
    }

    public BigInteger getG() {
        return this.g.getPositiveValue();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(this.p);
        v.add(this.q);
        v.add(this.g);
        return new EncodedArray(v);
    }
}
