package com.spire.pdf.packages;

/**
 * The holder of an attribute certificate (RFC 5755 Holder): its base certificate's issuer and
 * serial number [0], its entity name [1] or a digest of an object [2], each tagged implicitly. A
 * version 1 holder is the base certificate id [0] or the entity name [1] alone, tagged explicitly.
 * The certificate selector and the attribute certificate info name it after {@link IssuerAndSerial},
 * whose own body is the revocation announcement.
 */
public class IssuerAndSerialHolder extends ASN1Object {
    private RsaKeyStructure baseCertificateId;
    private AlgorithmSet entityName;
    private CertificateBody objectDigestInfo;
    private int version = 1;

    public IssuerAndSerialHolder(RsaKeyStructure baseCertificateId) {
        this.baseCertificateId = baseCertificateId;
    }

    public IssuerAndSerialHolder(AlgorithmSet entityName) {
        this.entityName = entityName;
    }

    public IssuerAndSerialHolder(CertificateBody objectDigestInfo) {
        this.objectDigestInfo = objectDigestInfo;
    }

    /**
     * Explicitly tagged form, stored as version 0. Only tags 0 and 1 are allowed, so a tagged
     * object digest (tag 2) throws.
     */
    private IssuerAndSerialHolder(PdfValueBase tagObj) {
        switch (tagObj.getTagNumber()) {
            case 0:
                this.baseCertificateId = RsaKeyStructure.getTagged(tagObj, true);
                break;
            case 1:
                this.entityName = AlgorithmSet.getTagged(tagObj, true);
                break;
            default:
                throw new IllegalArgumentException("unknown tag in Holder");
        }
        // Version 0 makes toASN1Primitive write the holder back as one explicitly tagged field
        // rather than a sequence.
        this.version = 0;
    }

    /**
     * Sequence form, stored as version 1, with at most three implicitly tagged fields. Any field
     * may be absent, and a repeated tag overwrites the earlier value.
     */
    private IssuerAndSerialHolder(PdfArray7 seq) {
        if (seq.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        for (int i = 0; i != seq.size(); i++) {
            PdfValueBase tObj = PdfValueBase.fromObject(seq.get(i));
            switch (tObj.getTagNumber()) {
                case 0:
                    this.baseCertificateId = RsaKeyStructure.getTagged(tObj, false);
                    break;
                case 1:
                    this.entityName = AlgorithmSet.getTagged(tObj, false);
                    break;
                case 2:
                    this.objectDigestInfo = CertificateBody.getInstance(tObj, false);
                    break;
                default:
                    throw new IllegalArgumentException("unknown tag in Holder");
            }
        }
        this.version = 1;
    }

    /**
     * The order of the checks matters. A tagged object is taken as the version 0 form, any other
     * non-null value is cast to a sequence, and null gives null.
     */
    public static IssuerAndSerialHolder getInstance(Object obj) {
        if (obj instanceof IssuerAndSerialHolder) {
            return (IssuerAndSerialHolder) obj;
        }
        if (obj instanceof PdfValueBase) {
            return new IssuerAndSerialHolder((PdfValueBase) obj);
        }
        if (obj != null) {
            return new IssuerAndSerialHolder(PdfArray7.cast(obj));
        }
        return null;
    }

    /** The base certificate's issuer and serial number, or null. */
    public RsaKeyStructure getSubjectKey() {
        return this.baseCertificateId;
    }

    /** The holder's entity name, or null. */
    public AlgorithmSet getIssuerName() {
        return this.entityName;
    }

    /** The digest of the object that names the holder, or null. */
    public CertificateBody getIssuerKey() {
        return this.objectDigestInfo;
    }

    /** The base certificate's issuer and serial number, under the name the certificate holder uses. */
    public RsaKeyStructure getSubject() {
        return this.baseCertificateId;
    }

    /** The holder's entity name, under the name the certificate holder uses. */
    public AlgorithmSet getIssuerArray() {
        return this.entityName;
    }

    /** The digest of the object, under the name the certificate holder uses. */
    public CertificateBody getBody() {
        return this.objectDigestInfo;
    }

    /** The holder's ASN.1 form (a sequence for a version 2 holder). */
    public AsnPrimitive toSequence() {
        return toASN1Primitive();
    }

    /** The holder's ASN.1 form, under the name the certificate holder uses. */
    public AsnPrimitive toAsn1Object() {
        return toASN1Primitive();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Writes only the fields that are set, in tag order 0, 1, 2. With none set, this is an
        // empty sequence.
        if (this.version == 1) {
            ElementList v = new ElementList();
            if (this.baseCertificateId != null) {
                v.add(new PdfPrimitive(false, 0, this.baseCertificateId));
            }
            if (this.entityName != null) {
                v.add(new PdfPrimitive(false, 1, this.entityName));
            }
            if (this.objectDigestInfo != null) {
                v.add(new PdfPrimitive(false, 2, this.objectDigestInfo));
            }
            return new EncodedArray(v);
        }
        // When both fields are set, the entity name wins. With neither set, tag 0 is written
        // around a null.
        if (this.entityName != null) {
            return new PdfPrimitive(true, 1, this.entityName);
        }
        return new PdfPrimitive(true, 0, this.baseCertificateId);
    }
}
