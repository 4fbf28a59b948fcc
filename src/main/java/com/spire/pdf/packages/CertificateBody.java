package com.spire.pdf.packages;

/**
 * The digest of an object that an attribute certificate's holder is named by (RFC 5755
 * ObjectDigestInfo): the kind of object digested (0 = public key, 1 = public-key certificate,
 * 2 = other object), the other object's type, the digest algorithm and the digest.
 */
public class CertificateBody extends ASN1Object {
    public static final int PUBLIC_KEY = 0;
    public static final int PUBLIC_KEY_CERT = 1;
    public static final int OTHER_OBJECT_DIGEST = 2;

    private EnumeratedValue digestedObjectType;
    private AlgorithmId otherObjectTypeId;
    private AlgorithmId2 digestAlgorithm;
    private BitStringValue objectDigest;

    /**
     * Makes the digest info; the other object's type is kept only for digests of other objects
     * (type 2).
     */
    public CertificateBody(int digestedObjectType, AlgorithmId otherObjectTypeId, AlgorithmId2 digestAlgorithm, byte[] objectDigest) {
        // The digest bytes are kept as a bit string.
        this.digestedObjectType = new EnumeratedValue(digestedObjectType);
        // The other object's type is dropped for kinds 0 and 1, so only kind 2 is encoded with
        // four elements.
        if (digestedObjectType == OTHER_OBJECT_DIGEST) {
            this.otherObjectTypeId = otherObjectTypeId;
        }
        this.digestAlgorithm = digestAlgorithm;
        this.objectDigest = new BitStringValue(objectDigest);
    }

    private CertificateBody(PdfArray7 seq) {
        // Three elements are always present; a fourth is the optional other-object type.
        if (seq.size() > 4 || seq.size() < 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.digestedObjectType = EnumeratedValue.fromObject(seq.get(0));
        int offset = 0;
        // With four elements the type sits at index 1 and the rest shift by one: kind 0, type 1,
        // algorithm 2, digest 3.
        if (seq.size() == 4) {
            this.otherObjectTypeId = AlgorithmId.getInstance(seq.get(1));
            offset++;
        }
        this.digestAlgorithm = AlgorithmId2.getInstance(seq.get(1 + offset));
        this.objectDigest = BitStringValue.fromObject(seq.get(2 + offset));
    }

    public static CertificateBody getInstance(Object obj) {
        // An existing instance is returned as is; null gives null.
        if (obj instanceof CertificateBody) {
            return (CertificateBody) obj;
        }
        if (obj != null) {
            return new CertificateBody(PdfArray7.cast(obj));
        }
        return null;
    }

    /**
     * For a tagged value; explicit says whether the tag wraps the sequence or replaces its own
     * tag.
     */
    public static CertificateBody getInstance(PdfValueBase obj, boolean explicit) {
        return getInstance(PdfArray7.fromContent(obj, explicit));
    }

    /** The kind of object digested. */
    public EnumeratedValue getParameters() {
        return this.digestedObjectType;
    }

    /** The type of the other object digested, or null. */
    public AlgorithmId getAlgorithm() {
        return this.otherObjectTypeId;
    }

    /** The digest algorithm. */
    public AlgorithmId2 getAlgorithmName() {
        return this.digestAlgorithm;
    }

    /** The digest. */
    public BitStringValue getModulus() {
        return this.objectDigest;
    }

    /** The kind of object digested, under the name the certificate holder uses. */
    public EnumeratedValue getVersionNumber() {
        // Same field as getParameters.
        return this.digestedObjectType;
    }

    /** The type of the other object digested, under the name the certificate holder uses. */
    public AlgorithmId getSignatureAlgorithm() {
        // Same field as getAlgorithm.
        return this.otherObjectTypeId;
    }

    /** The digest algorithm, under the name the certificate holder uses. */
    public AlgorithmId2 getIssuer() {
        // Same field as getAlgorithmName.
        return this.digestAlgorithm;
    }

    /** The digest, under the name the certificate holder uses. */
    public BitStringValue getSerial() {
        // Same field as getModulus.
        return this.objectDigest;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.digestedObjectType);
        // The optional type is written only when it is held, which is the same rule the parser
        // uses to tell three elements from four.
        if (this.otherObjectTypeId != null) {
            v.add(this.otherObjectTypeId);
        }
        v.add(this.digestAlgorithm);
        v.add(this.objectDigest);
        return new EncodedArray(v);
    }
}
