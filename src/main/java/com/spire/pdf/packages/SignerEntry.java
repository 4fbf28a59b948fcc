package com.spire.pdf.packages;

public class SignerEntry extends ASN1Object {
    public PdfArray7 extensions;
    public AlgorithmId2 algorithmId;
    public BitStringValue signature;

    /**
     * return a SignerEntry object from a tagged object.
     *
     * @param obj      the tagged object containing the object we want.
     * @param explicit true if the object is meant to be explicitly tagged false otherwise.
     * @return the SignerEntry
     */
    public static SignerEntry fromTagged(PdfValueBase obj, boolean explicit) {
        return fromObject(PdfArray7.fromContent(obj, explicit));
    }

    public static SignerEntry fromObject(Object obj) {
        if (obj instanceof SignerEntry) {
            return (SignerEntry) obj;
        } else if (obj != null) {
            return new SignerEntry(PdfArray7.cast(obj));
        }
        return null;
    }

    private SignerEntry(PdfArray7 seq) {
        algorithmId = AlgorithmId2.fromObject(seq.get(0));
        signature = (BitStringValue) seq.get(1);
        if (seq.size() == 3) {
            extensions = PdfArray7.fromContent((PdfValueBase) seq.get(2), true);
        }
    }

    public SignerEntry(AlgorithmId2 algorithmId, BitStringValue signature) {
        this.algorithmId = algorithmId;
        this.signature = signature;
    }

    public SignerEntry(AlgorithmId2 algorithmId, BitStringValue signature, PdfArray7 extensions) {
        this.algorithmId = algorithmId;
        this.signature = signature;
        this.extensions = extensions;
    }

    public AlgorithmId2 getAlgorithmId() {
        return algorithmId;
    }

    public BitStringValue getSignature() {
        return signature;
    }

    public PdfArray7 getExtensions() {
        return extensions;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <pre>
     * SEQUENCE {
     *     algorithmId       Algorithm
     *     signature         Signature
     *     extensions        [0] Extensions OPTIONAL
     * }
     *
     * </pre>
     */
    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();

        v.add(algorithmId);
        v.add(signature);

        if (extensions != null) {
            v.add(new PdfPrimitive(true, 0, extensions));
        }
        return new EncodedArray(v);
    }
}
