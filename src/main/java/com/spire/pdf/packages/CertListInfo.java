/*
 * Reads and writes the signed part of an X.509 CRL as an ASN.1 sequence. getInstance wraps a
 * sequence, and the constructor walks it once with a moving index, taking each optional field only
 * when the next element has that field's type. toASN1Primitive rebuilds the sequence from the
 * fields that were found. The getters return the parsed parts and wrap each revoked-certificate
 * element as a TaggedSequence when asked.
 */
package com.spire.pdf.packages;

import java.util.Collections;
import java.util.Enumeration;

/**
 * The signed part of a certificate revocation list: the optional version, the signature
 * algorithm, the issuer, this and the next update, the revoked certificates and the
 * extensions ([0] explicit).
 */
public class CertListInfo extends ASN1Object {
    private Asn1Integer version;
    private AlgorithmId2 signature;
    private Algorithm issuer;
    private DateValue thisUpdate;
    private DateValue nextUpdate;
    private PdfArray7 revokedCertificates;
    private TaggedSet extensions;

    /**
     * An instance is returned as is and null yields null; any other object is cast to a sequence
     * and parsed.
     */
    public static CertListInfo getInstance(Object obj) {
        if (obj instanceof CertListInfo) {
            return (CertListInfo) obj;
        } else if (obj != null) {
            return new CertListInfo(PdfArray7.cast(obj));
        }
        return null;
    }

    private CertListInfo(PdfArray7 seq) {
        // Three elements is the fewest a list can have (signature, issuer, this update). Seven is
        // the most: those three plus version, next update, revoked list and extensions.
        if (seq.size() < 3 || seq.size() > 7) {
            throw new IllegalArgumentException("bad sequence size: " + seq.size());
        }
        int index = 0;
        // The version is optional and is the only leading INTEGER, so the element's type alone
        // decides whether the index moves past it.
        if (seq.get(index) instanceof Asn1Integer) {
            this.version = Asn1Integer.getInstance(seq.get(index++));
        }
        this.signature = AlgorithmId2.getInstance(seq.get(index++));
        this.issuer = Algorithm.getInstance(seq.get(index++));
        this.thisUpdate = DateValue.from(seq.get(index++));
        // The next update is taken only when the element is one of the time types, so a revoked
        // list or extensions in this slot are left for the steps below.
        if (index < seq.size() && (seq.get(index) instanceof UtcTime2 || seq.get(index) instanceof Timestamp2
                || seq.get(index) instanceof DateValue)) {
            this.nextUpdate = DateValue.from(seq.get(index++));
        }
        // An untagged element here is taken as the revoked list; a tagged one is left so that the
        // extensions can claim it.
        if (index < seq.size() && !(seq.get(index) instanceof PdfValueBase)) {
            this.revokedCertificates = PdfArray7.cast(seq.get(index++));
        }
        if (index < seq.size() && seq.get(index) instanceof PdfValueBase) {
            // The extensions sit under explicit tag [0], hence the true flag.
            this.extensions = TaggedSet.getInstance((PdfValueBase) seq.get(index), true);
        }
    }

    /** The version number: 1 where the list names none, else the version field plus one. */
    public int getCount() {
        return this.version == null ? 1 : this.version.getValue().intValue() + 1;
    }

    /** The signature algorithm. */
    public AlgorithmId2 getKey() {
        return this.signature;
    }

    /** The issuer's name. */
    public Algorithm getIdentifier() {
        return this.issuer;
    }

    /** This update. */
    public DateValue getDate() {
        return this.thisUpdate;
    }

    /** The next update, or null. */
    public DateValue getSpan() {
        return this.nextUpdate;
    }

    /** The revoked certificates' entries. */
    public TaggedSequence[] getEntries() {
        if (this.revokedCertificates == null) {
            return new TaggedSequence[0];
        }
        // Every call wraps each element anew into a fresh array.
        TaggedSequence[] entries = new TaggedSequence[this.revokedCertificates.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = TaggedSequence.wrap(this.revokedCertificates.get(i));
        }
        return entries;
    }

    /** The revoked certificates' entries, one by one. */
    public Enumeration getElements() {
        if (this.revokedCertificates == null) {
            return Collections.emptyEnumeration();
        }
        final Enumeration items = this.revokedCertificates.getEnumeration();
        // Wraps lazily, one element for each nextElement call, over the sequence's own
        // enumeration.
        return new Enumeration() {
            @Override
            public boolean hasMoreElements() {
                return items.hasMoreElements();
            }

            @Override
            public Object nextElement() {
                return TaggedSequence.wrap(items.nextElement());
            }
        };
    }

    /** The list's extensions, or null. */
    public TaggedSet getRoot() {
        return this.extensions;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Fields are added in the order they were read, and absent optional fields are left out,
        // so a parsed list encodes back to the same element order.
        ElementList v = new ElementList();
        if (this.version != null) {
            v.add(this.version);
        }
        v.add(this.signature);
        v.add(this.issuer);
        v.add(this.thisUpdate);
        if (this.nextUpdate != null) {
            v.add(this.nextUpdate);
        }
        if (this.revokedCertificates != null) {
            v.add(this.revokedCertificates);
        }
        if (this.extensions != null) {
            // Extensions are written back under explicit [0], matching the true flag used when
            // reading.
            v.add(new PdfPrimitive(true, 0, this.extensions));
        }
        return new EncodedArray(v);
    }
}
