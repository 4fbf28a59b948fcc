package com.spire.pdf.packages;

/**
 * The signature proof of possession of a CRMF certificate request (RFC 4211 section 4.1).
 * <pre>
 * POPOSigningKey ::= SEQUENCE {
 *     poposkInput           [0] POPOSigningKeyInput OPTIONAL,
 *     algorithmIdentifier   AlgorithmIdentifier,
 *     signature             BIT STRING }
 * </pre>
 */
public class Parser extends ASN1Object {
    private ContentDestination destination;
    private AlgorithmId2 algorithmId;
    private BitStringValue signatureInfo;

    private Parser(PdfArray7 seq) {
        int index = 0;

        // The optional [0] input is recognised by being tagged; index moves past it only when
        // present.
        if (seq.get(index) instanceof PdfValueBase) {
            PdfValueBase tagged = (PdfValueBase) seq.get(index++);
            // Any tag but 0 is rejected.
            if (tagged.getTagNumber() != 0) {
                throw new IllegalArgumentException("unknown POPOSigningKeyInput tag: " + tagged.getTagNumber());
            }
            // The input is read with implicit tagging, since false is passed for explicit.
            this.destination = ContentDestination.getInstance(PdfArray7.fromContent(tagged, false));
        }
        // The algorithm is element 0 without the input and element 1 with it; the signature
        // follows it.
        this.algorithmId = AlgorithmId2.getInstance(seq.get(index++));
        this.signatureInfo = BitStringValue.fromObject(seq.get(index));
    }

    /**
     * @param destination the signed input, or null when the certificate template is signed.
     * @param algorithmId the signature algorithm.
     * @param signatureInfo the signature.
     */
    public Parser(ContentDestination destination, AlgorithmId2 algorithmId, BitStringValue signatureInfo) {
        this.destination = destination;
        this.algorithmId = algorithmId;
        this.signatureInfo = signatureInfo;
    }

    /**
     * A Parser is returned as it is, and null gives null; anything else must cast to a sequence.
     */
    public static Parser parse(Object obj) {
        if (obj instanceof Parser) {
            return (Parser) obj;
        }
        if (obj != null) {
            return new Parser(PdfArray7.cast(obj));
        }
        return null;
    }

    public static Parser parse(PdfValueBase obj, boolean explicit) {
        return parse(PdfArray7.fromContent(obj, explicit));
    }

    /**
     * @return the signed input, or null if the signature is over the certificate template.
     */
    public ContentDestination getDestination() {
        return this.destination;
    }

    public AlgorithmId2 getAlgorithmId() {
        return this.algorithmId;
    }

    public BitStringValue getSignatureInfo() {
        return this.signatureInfo;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList vector = new ElementList();
        if (this.destination != null) {
            // The input is written only when present, under tag 0, matching what the reading
            // constructor expects.
            vector.add(new PdfPrimitive(false, 0, this.destination));
        }
        vector.add(this.algorithmId);
        vector.add(this.signatureInfo);
        return new EncodedArray(vector);
    }
}
