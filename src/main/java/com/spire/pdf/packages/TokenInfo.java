package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * The information of a time-stamp token (TSTInfo, RFC 3161): version 1, the policy, the message
 * imprint, the serial number, the generation time, and, when present, the accuracy, the ordering
 * (false when absent), a nonce, the authority [0] (explicit) and extensions [1] (implicit).
 */
public class TokenInfo extends ASN1Object {
    private Asn1Integer version;
    private AlgorithmId policy;
    private HashedValue messageImprint;
    private Asn1Integer serialNumber;
    private CatalogSpec genTime;
    private PageRange3 accuracy;
    private PdfBooleanFactory ordering;
    private Asn1Integer nonce;
    private AlgorithmWrapper tsa;
    private TaggedSet extensions;

    public TokenInfo(AlgorithmId policy, HashedValue messageImprint, Asn1Integer serialNumber, CatalogSpec genTime,
            PageRange3 accuracy, PdfBooleanFactory ordering, Asn1Integer nonce, AlgorithmWrapper tsa, TaggedSet extensions) {
        // The version is always 1 for a token built here.
        this.version = new Asn1Integer(1);
        this.policy = policy;
        this.messageImprint = messageImprint;
        this.serialNumber = serialNumber;
        this.genTime = genTime;
        this.accuracy = accuracy;
        this.ordering = ordering;
        this.nonce = nonce;
        this.tsa = tsa;
        this.extensions = extensions;
    }

    private TokenInfo(PdfArray7 seq) {
        // The five required elements are read in fixed order; a sequence with fewer than five
        // fails here.
        Enumeration e = seq.getEnumeration();
        this.version = Asn1Integer.getInstance(e.nextElement());
        this.policy = AlgorithmId.getInstance(e.nextElement());
        this.messageImprint = HashedValue.getInstance(e.nextElement());
        this.serialNumber = Asn1Integer.getInstance(e.nextElement());
        this.genTime = CatalogSpec.getInstance(e.nextElement());
        // An absent ordering reads as false, which is also why toASN1Primitive writes it only when
        // true.
        this.ordering = PdfBooleanFactory.falseValue;
        // Optional elements are told apart by their type, not their place; a later element of the
        // same type replaces an earlier one.
        while (e.hasMoreElements()) {
            Object o = e.nextElement();
            if (o instanceof PdfValueBase) {
                PdfValueBase tagged = (PdfValueBase) o;
                switch (tagged.getTagNumber()) {
                    case 0:
                        // Tag 0 is explicit: the authority is read from the tagged object's
                        // content.
                        this.tsa = AlgorithmWrapper.getInstance(tagged.getResolved());
                        break;
                    case 1:
                        // Tag 1 is implicit, so the tagged object itself is read as the set.
                        this.extensions = TaggedSet.getInstance(tagged, false);
                        break;
                    default:
                        // Any other tag is rejected, with the tag number as the message.
                        throw new IllegalArgumentException(String.valueOf(tagged.getTagNumber()));
                }
            } else if (o instanceof PdfArray7 || o instanceof PageRange3) {
                this.accuracy = PageRange3.getInstance(o);
            } else if (o instanceof PdfBooleanFactory) {
                this.ordering = (PdfBooleanFactory) o;
            } else if (o instanceof Asn1Integer) {
                this.nonce = (Asn1Integer) o;
            }
        }
    }

    public static TokenInfo getInstance(Object obj) {
        // Null gives null, and an existing instance is returned as it is.
        if (obj == null || obj instanceof TokenInfo) {
            return (TokenInfo) obj;
        }
        return new TokenInfo(PdfArray7.cast(obj));
    }

    /** The policy under which the token was made. */
    public AlgorithmId getDigestAlgorithmId() {
        return this.policy;
    }

    /** The message imprint: the hash algorithm and the hashed message. */
    public HashedValue getSignerInfo() {
        return this.messageImprint;
    }

    /** The serial number of the token. */
    public Asn1Integer getPublicKeyInfo() {
        return this.serialNumber;
    }

    /** The time the token was made. */
    public CatalogSpec getSigningTimeAttribute() {
        return this.genTime;
    }

    /** The accuracy of the time, or null. */
    public PageRange3 getCertificate() {
        return this.accuracy;
    }

    /** Whether tokens of this authority are ordered by their time. */
    public PdfBooleanFactory getValidity() {
        return this.ordering;
    }

    /** The nonce of the request, or null. */
    public Asn1Integer getSerialInfo() {
        return this.nonce;
    }

    /** The name of the time-stamp authority, or null. */
    public AlgorithmWrapper getAlgorithm() {
        return this.tsa;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The elements are written in the order the structure fixes; a reader expects the required
        // five first.
        ElementList v = new ElementList();
        v.add(this.version);
        v.add(this.policy);
        v.add(this.messageImprint);
        v.add(this.serialNumber);
        v.add(this.genTime);
        if (this.accuracy != null) {
            v.add(this.accuracy);
        }
        // A false or null ordering is left out, so it reads back as the default false.
        if (this.ordering != null && this.ordering.isTrue()) {
            v.add(this.ordering);
        }
        if (this.nonce != null) {
            v.add(this.nonce);
        }
        if (this.tsa != null) {
            // True marks tag 0 as explicit, matching how the reader unwraps it.
            v.add(new PdfPrimitive(true, 0, this.tsa));
        }
        if (this.extensions != null) {
            // Tag 1 is written implicit, matching the reader's false flag.
            v.add(new PdfPrimitive(false, 1, this.extensions));
        }
        return new EncodedArray(v);
    }
}
