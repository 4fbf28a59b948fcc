package com.spire.pdf.packages;

/**
 * An attribute certificate (RFC 5755, section 4.1): the certificate info, the signature algorithm
 * and the signature value over the info. It stands as the [1] choice of a CMP certificate and the
 * [2] choice of the CMS certificate choices.
 */
public class AsnChoice extends ASN1Object {
    private final PropertyHolder2 info;
    private final AlgorithmId2 signatureAlgorithm;
    private final BitStringValue signatureValue;

    public AsnChoice(PropertyHolder2 info, AlgorithmId2 signatureAlgorithm, BitStringValue signatureValue) {
        this.info = info;
        this.signatureAlgorithm = signatureAlgorithm;
        this.signatureValue = signatureValue;
    }

    /**
     * Reads the parts in the order info, signature algorithm, signature value; any element count
     * other than three is rejected.
     */
    private AsnChoice(PdfArray7 seq) {
        if (seq.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.info = seq.get(0);
        this.signatureAlgorithm = AlgorithmId2.getInstance(seq.get(1));
        this.signatureValue = BitStringValue.fromObject(seq.get(2));
    }

    /** Gets the attribute certificate from an attribute certificate or its ASN.1 sequence; null gives null. */
    public static AsnChoice getInstance(Object obj) {
        if (obj == null || obj instanceof AsnChoice) {
            return (AsnChoice) obj;
        }
        // Anything that is neither null nor an attribute certificate goes through PdfArray7.cast,
        // which decides what is accepted.
        return new AsnChoice(PdfArray7.cast(obj));
    }


    public PropertyHolder2 getInfo() {
        return this.info;
    }

    public AlgorithmId2 getSignatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    public BitStringValue getSignatureValue() {
        return this.signatureValue;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // The parts go in the same order the private constructor reads them, so getInstance finds
        // each in the same position.
        ElementList v = new ElementList();
        v.add(this.info);
        v.add(this.signatureAlgorithm);
        v.add(this.signatureValue);
        return new EncodedArray(v);
    }
}
