package com.spire.pdf.packages;

public class ObjectPair2 extends ASN1Object{


    private AlgorithmId2 name;
    private OctetStringValue value;

    /**
     * Converts an object to an ObjectPair2.
     * @param objectPair2 an ObjectPair2 or a sequence
     * @return ObjectPair2, or null for null input
     */
    public static ObjectPair2 from(Object objectPair2) {
        if (objectPair2 instanceof ObjectPair2){
            return (ObjectPair2) objectPair2;
        }
        if (objectPair2 != null){
            return new ObjectPair2(PdfArray7.cast(objectPair2));
        }
        return null;
    }

    /**
     * Creates an instance of ObjectPair2 from the supplied sequence.
     * @param seq two element sequence
     */
    public ObjectPair2(PdfArray7 seq) {
        this.name = AlgorithmId2.getInstance(seq.get(0));
        this.value = (OctetStringValue)seq.get(1);
    }

    /**
     * Creates an instance of ObjectPair2.
     * @param name name
     * @param digest value bytes
     */
    public ObjectPair2(AlgorithmId2 name, byte[] digest) {
        this.name = name;
        this.value = new OctetStringValue(digest);
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList structure = new ElementList();
        structure.add(name);
        structure.add(value);

        return new EncodedArray(structure);
    }

    /**
     * Returns the value.
     * @return OctetStringValue
     */
    public OctetStringValue getValue() {
        return value;
    }

    /**
     * Returns the name.
     * @return AlgorithmId2
     */
    public AlgorithmId2 getName() {
        return name;
    }

    public static ObjectPair2 fromReader(PdfValueBase reader, boolean hasTag) {
        return from(PdfArray7.fromContent(reader, hasTag));
    }
}
