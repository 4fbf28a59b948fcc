/*
 * Holds a content source, an algorithm identifier and a bit string, either given directly or read
 * from a three-element sequence, and encodes them back as an ASN.1 sequence in that same order.
 */
package com.spire.pdf.packages;

public class EncryptionInfo  extends Asn1Encodable {
    public AlgorithmId2 algorithm = null;
    public ContentSource source = null;
    public BitString bits = null;

    public AlgorithmId2 getAlgorithm() {
        return algorithm;
    }

    public EncryptionInfo(ContentSource s, AlgorithmId2 id, BitString f)
    {
        this.source=s;
        this.algorithm=id;
        this.bits=f;
    }

    public ContentSource getSource() {
        return source;
    }

    public EncryptionInfo()
    {}

    public static EncryptionInfo getInstance(Object o)
    {
        if(o instanceof EncryptionInfo)
        {
            return (EncryptionInfo)o;
        }
        else if(o!=null)
        {
            return new EncryptionInfo(PdfArray7.cast(o));

        }
        return null;
    }

    @Override
    public AsnPrimitive toPrimitive() {
        // The element order written here must match the indices 0, 1 and 2 that the PdfArray7
        // constructor reads, or a round trip would mix up the fields.
        ElementList list=new ElementList();
        list.add(source);
        list.add(algorithm);
        list.add(bits);
        return new Asn1Sequence(list);
    }

    public BitString getBits() {
        return bits;
    }

    public EncryptionInfo(PdfArray7 asn)
    {
        this.source=ContentSource.getInstance(asn.get(0));
        this.algorithm=AlgorithmId2.getInstance(asn.get(1));
        // The third element is cast directly, so it must already be a BitString; anything else
        // throws ClassCastException.
        this.bits=(BitString) asn.get(2);
    }
}
