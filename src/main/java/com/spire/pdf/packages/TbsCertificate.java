/*
 * Models an ASN.1 structure with five parts in order: a version integer, an algorithm tagged 0, an
 * optional octet string tagged 1, an AlgorithmId2 signature and a trailing sequence. Instances
 * come from the field constructor, which fixes the version at 3, or from parsing a PdfArray7.
 * toASN1Primitive emits the parts in that same order, so parsing and encoding follow one layout.
 */
package com.spire.pdf.packages;

public class TbsCertificate extends ASN1Object {
    private PdfArray7 sequence;
    private Asn1OctetString optionalTag;
    private AlgorithmId2 signature;
    private Asn1Integer version;
    private AlgorithmElement algorithm;

    public Asn1Integer getVersion()
    {
        return version;
    }

    public static TbsCertificate getInstance(Object obj)
    {
        if (obj instanceof TbsCertificate) {
            return (TbsCertificate) obj;
        } else {
            return obj != null ? new TbsCertificate(PdfArray7.cast(obj)) : null;
        }
    }

    public PdfArray7 getSequence()
    {
        return sequence;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(version);
        // The algorithm is always written with tag 0. The optional string is written with tag 1
        // only when present, matching the type check the parser uses.
        v.add(new PdfPrimitive(true, 0, algorithm));
        if (optionalTag != null) {
            v.add(new PdfPrimitive(true, 1, optionalTag));
        }

        v.add(signature);
        v.add(sequence);

        return new EncodedArray(v);
    }

    public AlgorithmId2 getSignature() {
        return signature;
    }

    public AlgorithmElement getAlgorithm() {
        return algorithm;
    }

    public TbsCertificate(AlgorithmElement algorithm, Asn1OctetString optionalTag, AlgorithmId2 signature, PdfArray7 sequence) {
        this.version = new Asn1Integer(3L);
        this.algorithm = algorithm;
        this.optionalTag = optionalTag;
        this.signature = signature;
        this.sequence = sequence;
    }

    public Asn1OctetString getOptionalTag()
    {
        return optionalTag;
    }


    public TbsCertificate(PdfArray7 seq)
    {

        int index = 0;
        this.version = (Asn1Integer) ((Asn1Integer) seq.get(index++));
        this.algorithm = AlgorithmElement.getInstance((PdfValueBase) ((PdfValueBase) seq.get(index++)), true);
        // The optional element is detected by type. A tagged value at this position is taken as
        // the octet string; otherwise this position holds the signature and index is not advanced.
        if (seq.get(index) instanceof PdfValueBase)
        {
            this.optionalTag = Asn1OctetString.getOptional((PdfValueBase) ((PdfValueBase) seq.get(index++)), true);
        }

        this.signature = AlgorithmId2.getInstance(seq.get(index++));
        this.sequence = (PdfArray7) ((PdfArray7) seq.get(index++));
    }

    /**
     * Turns the content of a tagged value into a sequence through PdfArray7.fromContent, with b
     * passed through unchanged, and then parses it as above.
     */
    public static TbsCertificate getInstance(PdfValueBase v, boolean b)
    {
        return getInstance(PdfArray7.fromContent(v, b));
    }
}
