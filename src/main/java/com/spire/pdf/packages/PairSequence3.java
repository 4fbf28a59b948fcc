package com.spire.pdf.packages;

import java.io.IOException;

public class PairSequence3 extends ASN1Object
{
    private AlgorithmId certificate;
    private BaseValue parameters;
    public AlgorithmId getCertificate()
    {
        return certificate;
    }
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        vector.add(certificate);
        vector.add(parameters);
        return new EncodedArray(vector);
    }
    public static PairSequence3 getInstance(Object obj)
    {
        if (obj instanceof PairSequence3)
        {
            return (PairSequence3) obj;
        }
        if (obj != null)
        {
            return new PairSequence3(PdfArray7.cast(obj));
        }
        return null;
    }
    public BaseValue getParameters()
    {
        return parameters;
    }
    private PairSequence3(PdfArray7 seq)
    {
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException(Strings.decode("") + seq.size());
        }
        certificate = new AlgorithmId(((AlgorithmId) seq.get(0)).getIdentifier());
        try
        {
            byte[] bytes = seq.get(1).toPrimitive().getEncoded("");
            parameters = AsnPrimitive.fromBytes(bytes);
        }
        catch (IOException e)
        {
            throw new IllegalStateException();
        }
    }
    public PairSequence3(AlgorithmId algorithm, BaseValue parameters)
    {
        this.certificate = algorithm;
        this.parameters = parameters;
    }
}
