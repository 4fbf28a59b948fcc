package com.spire.pdf.packages;

/**
 * The GOST R 34.10 public key algorithm parameters (RFC 4491):
 * <pre>
 * SEQUENCE {
 *     publicKeyParamSet    OBJECT IDENTIFIER,
 *     digestParamSet       OBJECT IDENTIFIER,
 *     encryptionParamSet   OBJECT IDENTIFIER OPTIONAL }
 * </pre>
 */
public class DsaParamsSequence extends ASN1Object {
    private AlgorithmId publicKeyParamSet;
    private AlgorithmId digestParamSet;
    private AlgorithmId encryptionParamSet;

    /**
     * The first two elements are required. A third element, when present, is the encryption
     * parameter set; any elements after it are ignored.
     */
    public DsaParamsSequence(PdfArray7 seq) {
        this.publicKeyParamSet = AlgorithmId.fromObject(seq.get(0));
        this.digestParamSet = AlgorithmId.fromObject(seq.get(1));
        if (seq.size() > 2) {
            this.encryptionParamSet = AlgorithmId.fromObject(seq.get(2));
        }
    }

    /**
     * A sequence built this way has no encryption parameter set, so its encoding has two elements.
     */
    public DsaParamsSequence(AlgorithmId publicKeyParamSet, AlgorithmId digestParamSet) {
        this(publicKeyParamSet, digestParamSet, null);
    }

    public DsaParamsSequence(AlgorithmId publicKeyParamSet, AlgorithmId digestParamSet, AlgorithmId encryptionParamSet) {
        this.publicKeyParamSet = publicKeyParamSet;
        this.digestParamSet = digestParamSet;
        this.encryptionParamSet = encryptionParamSet;
    }

    /**
     * A null input gives null rather than an exception. An existing instance is returned as it is.
     */
    public static DsaParamsSequence getInstance(Object obj) {
        if (obj instanceof DsaParamsSequence) {
            return (DsaParamsSequence) obj;
        }
        if (obj != null) {
            return new DsaParamsSequence(PdfArray7.cast(obj));
        }
        return null;
    }

    /** Gets the public key parameter set. */
    public AlgorithmId getOid() {
        return this.publicKeyParamSet;
    }

    /** Gets the public key parameter set, as CryptoKeyParams names it. */
    public AlgorithmId getAlgorithm() {
        return this.publicKeyParamSet;
    }

    /** Gets the digest parameter set. */
    public AlgorithmId getType() {
        return this.digestParamSet;
    }

    /** Gets the encryption parameter set, or null. */
    public AlgorithmId getExtra() {
        return this.encryptionParamSet;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.publicKeyParamSet);
        v.add(this.digestParamSet);
        // The optional third element is written only when it is set, so an absent one stays absent
        // when the sequence is encoded and decoded again.
        if (this.encryptionParamSet != null) {
            v.add(this.encryptionParamSet);
        }
        return new EncodedArray(v);
    }
}
