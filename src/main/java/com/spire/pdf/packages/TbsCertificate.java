package com.spire.pdf.packages;

public class TbsCertificate extends ASN1Object {
    private ASN1Array sequence;
    private Asn1OctetString optionalTag;
    private AlgorithmId2 signature;
    private AsnInteger version;
    private AlgorithmElement algorithm;

    public AsnInteger getVersion()
    {
        return version;
    }

    public static TbsCertificate getInstance(Object obj)
    {
        if (obj instanceof TbsCertificate) {
            return (TbsCertificate) obj;
        } else {
            return obj != null ? new TbsCertificate(ASN1Array.getInstance(obj)) : null;
        }
    }

    public ASN1Array getSequence()
    {
        return sequence;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(version);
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

    public TbsCertificate(AlgorithmElement algorithm, Asn1OctetString optionalTag, AlgorithmId2 signature, ASN1Array sequence) {
        this.version = new AsnInteger(3L);
        this.algorithm = algorithm;
        this.optionalTag = optionalTag;
        this.signature = signature;
        this.sequence = sequence;
    }

    public Asn1OctetString getOptionalTag()
    {
        return optionalTag;
    }


    public TbsCertificate(ASN1Array seq)
    {

        int index = 0;
        this.version = (AsnInteger) ((AsnInteger) seq.getObjectAt(index++));
        this.algorithm = AlgorithmElement.getInstance((Asn1TaggedObject) ((Asn1TaggedObject) seq.getObjectAt(index++)), true);
        if (seq.getObjectAt(index) instanceof Asn1TaggedObject)
        {
            this.optionalTag = Asn1OctetString.getInstance((Asn1TaggedObject) ((Asn1TaggedObject) seq.getObjectAt(index++)), true);
        }

        this.signature = AlgorithmId2.getInstance(seq.getObjectAt(index++));
        this.sequence = (ASN1Array) ((ASN1Array) seq.getObjectAt(index++));
    }

    public static TbsCertificate getInstance(Asn1TaggedObject v, boolean b)
    {
        return getInstance(ASN1Array.getInstanceTagged(v, b));
    }
}
