/*
 * Holds an ASN.1 sequence of a name identifier, an algorithm identifier and an optional
 * octet-string payload. It is built either from a parsed sequence or from its three parts, and is
 * encoded back to a sequence.
 */
package com.spire.pdf.packages;

public class BlockRecord extends ASN1Object
{
    private AlgorithmId name;
    private Asn1OctetString payload;
    private AlgorithmId2 algorithm;

    public static BlockRecord getInstance(Object obj)
    {
        if (obj instanceof BlockRecord)
        {
            return (BlockRecord)obj;
        }
        else if (obj != null)
        {
            return new BlockRecord(PdfArray7.cast(obj));
        }

        return null;
    }

    public AlgorithmId getName() {
        return name;
    }

    /**
     * Needs at least two elements. The first is cast directly, so an element of another type fails
     * with ClassCastException. A third element, when present, is read as an implicitly tagged
     * octet string.
     */
    private BlockRecord(PdfArray7 seq)
    {
        if (seq.size() < 2)
        {
            throw new IllegalArgumentException(DecoderFactory.decodeScrambled(""));
        }

        name = (AlgorithmId)(seq.get(0));
        algorithm = AlgorithmId2.getInstance(seq.get(1));

        // optional payload, implicitly tagged [0]
        if (seq.size() > 2)
        {
            payload = Asn1OctetString.getOptional((PdfValueBase) seq.get(2), false);
        }
    }

    public BlockRecord(AlgorithmId name, AlgorithmId2 algorithm, Asn1OctetString payload)
    {
    this.name = name;
        this.algorithm = algorithm;
        this.payload = payload;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        Asn1EncodableVector v = new Asn1EncodableVector();
        v.add(name);
        v.add(algorithm);
        if (payload != null)
        {
            // Tagged [0] implicitly, matching how the parsing constructor reads it, so a round
            // trip keeps the payload.
            v.add(new BerTaggedObject(false, 0, payload));
        }
        return new EncodedArray(v);
    }

    public Asn1OctetString getPayload() {
        return payload;
    }

    public AlgorithmId2 getAlgorithm() {
        return algorithm;
    }
}
