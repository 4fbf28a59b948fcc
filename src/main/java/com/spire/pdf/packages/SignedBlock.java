/*
 * Holds one CMS SignerInfo, either built from its parts or read from a parsed sequence, and writes
 * it back in the same element order. getInstance is the entry point for parsed input. The private
 * constructor reads the elements by position and recognises the two optional attribute sets
 * because they are tagged values. toASN1Primitive writes those sets only when they are non-null,
 * so a structure that is read and then written keeps its shape.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * The information of one signer of CMS signed data (RFC 5652 SignerInfo): version, signer
 * identifier, digest algorithm, signed attributes ([0], optional), signature algorithm, signature
 * and unsigned attributes ([1], optional). The version is 3 when the signer is named by subject
 * key identifier, else 1.
 */
public class SignedBlock extends ASN1Object
{
    /**
     * Computed from sid by the public constructor rather than supplied by the caller; when parsing
     * it is taken as read.
     */
    private final Asn1Integer version;
    private final PdfElementWrapper sid;
    private final AlgorithmId2 digestAlgorithm;
    private final ArrayDecoder signedAttributes;
    private final AlgorithmId2 signatureAlgorithm;
    private final Asn1OctetString signature;
    private final ArrayDecoder unsignedAttributes;

    public SignedBlock(PdfElementWrapper sid, AlgorithmId2 digestAlgorithm, ArrayDecoder signedAttributes, AlgorithmId2 signatureAlgorithm, Asn1OctetString signature, ArrayDecoder unsignedAttributes)
    {
        this.version = new Asn1Integer(sid.isReference() ? 3 : 1);
        this.sid = sid;
        this.digestAlgorithm = digestAlgorithm;
        this.signedAttributes = signedAttributes;
        this.signatureAlgorithm = signatureAlgorithm;
        this.signature = signature;
        this.unsignedAttributes = unsignedAttributes;
    }

    /**
     * Reads at least five elements in order. A shorter sequence makes nextElement throw
     * NoSuchElementException.
     */
    private SignedBlock(PdfArray7 seq)
    {
        Enumeration e = seq.getEnumeration();
        this.version = (Asn1Integer) e.nextElement();
        this.sid = PdfElementWrapper.wrapObject(e.nextElement());
        this.digestAlgorithm = AlgorithmId2.getInstance(e.nextElement());
        // The fourth element is either the tagged signed attributes or already the signature
        // algorithm. Only a PdfValueBase is taken as attributes, and in that case one more element
        // is read, so obj always ends on the algorithm.
        Object obj = e.nextElement();
        if (obj instanceof PdfValueBase)
        {
            this.signedAttributes = ArrayDecoder.fromParsed((PdfValueBase) obj, false);
            obj = e.nextElement();
        }
        else
        {
            this.signedAttributes = null;
        }
        this.signatureAlgorithm = AlgorithmId2.getInstance(obj);
        this.signature = Asn1OctetString.getInstance(e.nextElement());
        // Any element left after the signature is taken as the unsigned attributes. A trailing
        // element that is not a PdfValueBase fails the cast with ClassCastException.
        if (e.hasMoreElements())
        {
            this.unsignedAttributes = ArrayDecoder.fromParsed((PdfValueBase) e.nextElement(), false);
        }
        else
        {
            this.unsignedAttributes = null;
        }
    }

    public static SignedBlock getInstance(Object obj)
    {
        // Null is returned as null and an existing instance is returned unchanged, so callers can
        // pass either raw parsed values or already-wrapped ones.
        if (obj == null || obj instanceof SignedBlock)
        {
            return (SignedBlock) obj;
        }
        return new SignedBlock(PdfArray7.cast(obj));
    }

    public Asn1Integer getVersion()
    {
        return this.version;
    }

    public PdfElementWrapper getSid()
    {
        return this.sid;
    }

    public AlgorithmId2 getDigestAlgorithm()
    {
        return this.digestAlgorithm;
    }

    /** The signed attributes, or null when there are none. */
    public ArrayDecoder getSignedAttributes()
    {
        return this.signedAttributes;
    }

    public AlgorithmId2 getSignatureAlgorithm()
    {
        return this.signatureAlgorithm;
    }

    public Asn1OctetString getSignature()
    {
        return this.signature;
    }

    /** The unsigned attributes, or null when there are none. */
    public ArrayDecoder getUnsignedAttributes()
    {
        return this.unsignedAttributes;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();
        v.add(this.version);
        v.add(this.sid);
        v.add(this.digestAlgorithm);
        // An absent set is left out entirely rather than written empty, which matches the parser
        // treating a missing element as null.
        if (this.signedAttributes != null)
        {
            v.add(new PdfPrimitive(false, 0, this.signedAttributes));
        }
        v.add(this.signatureAlgorithm);
        v.add(this.signature);
        if (this.unsignedAttributes != null)
        {
            v.add(new PdfPrimitive(false, 1, this.unsignedAttributes));
        }
        return new EncodedArray(v);
    }
}
